/*
 * Launches the launcher activity under Robolectric, follows the intent it starts, and checks that
 * the opened screen shows the expected title, program list and drawer categories.
 */
package dz.sebrou.soft_guide.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensMainScreenWithFirstCategoryPrograms() {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Setup must have started an activity; a null intent here would fail with a
        // NullPointerException before the assertion.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(RightDrawerSample.class.getName(), next.getComponent().getClassName());

        // Reusing the captured intent builds the screen as the launcher would start it.
        RightDrawerSample main = Robolectric.buildActivity(RightDrawerSample.class, next).setup().get();
        assertEquals("دليل برامج الحاسوب", main.getSupportActionBar().getTitle());
        ListView list = main.findViewById(R.id.listView_frag);
        assertEquals(3, list.getCount());
        assertEquals("فايرفوكس", list.getItemAtPosition(0));
        // The drawer adapter's first item must be an Item_Right for the cast to succeed.
        assertEquals(3, main.mAdapter.getCount());
        assertEquals("متصفحات الإنترنت", ((Item_Right) main.mAdapter.getItem(0)).mTitle);
    }
}
