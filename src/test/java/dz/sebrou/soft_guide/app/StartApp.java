/*
 * Replays the launch without a device. It builds the launcher, takes the intent the launcher
 * started and builds the main screen from it, then makes that screen visible so its window is laid
 * out with a real size. The title, each row's Arabic and English text and the drawer titles go to
 * standard output, and the laid-out decor view is drawn into a bitmap saved as PNG. NATIVE
 * graphics mode is what makes the drawing produce actual pixels.
 */
package dz.sebrou.soft_guide.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, with Robolectric as the host: launches the launcher activity, follows it to the main
 * screen, prints the screen's title and rows and draws it to target/main-screen.png. Run it with
 * mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The launcher's onCreate records the start of the main screen and finishes, so the next
        // started intent leads there.
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // visible() attaches the window, so the decor view gets a nonzero width and height for the
        // bitmap.
        RightDrawerSample main = Robolectric.buildActivity(RightDrawerSample.class, next).setup().visible().get();

        System.out.println("Title: " + main.getSupportActionBar().getTitle());
        ListAdapter rows = ((ListView) main.findViewById(R.id.listView_frag)).getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            // A fresh row per position, with a null parent, is enough to read the two text views.
            View row = rows.getView(i, null, null);
            System.out.println("  " + ((TextView) row.findViewById(R.id.textView_ar)).getText()
                    + " | " + ((TextView) row.findViewById(R.id.textView_en)).getText());
        }
        System.out.println("Drawer:");
        for (int i = 0; i < main.mAdapter.getCount(); i++) {
            System.out.println("  " + ((Item_Right) main.mAdapter.getItem(i)).mTitle);
        }

        View screen = main.getWindow().getDecorView();
        // Sized to the laid-out decor view; a zero width or height here would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target directory must already
        // exist there; try-with-resources closes the stream after writing.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/main-screen.png");
    }
}
