/*
 * Drives the real screens under Robolectric, starting from the main drawer screen. The tests
 * follow each started intent into the next activity, checking titles, list contents, pager pages,
 * favourites, share text, search highlighting, the about screen and the back-button dialog.
 * Helpers chain as start, then next, then start: next pops the next recorded intent from one
 * activity, and start builds the target from it and idles the looper. Two shadows, enabled per
 * test with @Config, give toasts a view and record WebView find calls.
 */
package dz.sebrou.soft_guide.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.solmenix.DatabaseHelper;

import dz.sebrou.soft_guide.app.androidViewPagerExample.AndroidViewPagerExample;
import dz.sebrou.soft_guide.app.androidViewPagerExample.AndroidViewPagerExample2;
import dz.sebrou.soft_guide.app.androidViewPagerExample.FragmentViewPager;
import dz.sebrou.soft_guide.app.androidViewPagerExample.FragmentViewPager2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import net.simonvt.menudrawer.MenuDrawer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** What the main screen leads to. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** A text toast with the view that a device gives apps targeting SDK 29 or lower. */
    @Implements(Toast.class)
    public static class ShadowTextToast extends ShadowToast {
        /**
         * A bare Robolectric toast has no view, so the red background checked in the short-query
         * test would be unreachable without this.
         */
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            Toast toast = ShadowToast.makeText(context, text, duration);
            // Given android.R.id.message, the id the platform's toast layout uses for its text, so
            // lookups by that id work.
            TextView message = new TextView(context);
            message.setId(android.R.id.message);
            message.setText(text);
            LinearLayout view = new LinearLayout(context);
            view.addView(message);
            toast.setView(view);
            return toast;
        }
    }

    /** The host's WebView finds nothing; this records each query handed to findAllAsync. */
    @Implements(WebView.class)
    public static class ShadowFindWebView extends ShadowWebView {
        /**
         * One list per WebView, since Robolectric gives each instance its own shadow.
         */
        final List<String> finds = new ArrayList<>();

        @Implementation
        protected void findAllAsync(String find) {
            finds.add(find);
        }
    }

    /**
     * Works only in tests configured with ShadowFindWebView; otherwise the cast fails.
     */
    static List<String> finds(WebView view) {
        return ((ShadowFindWebView) Shadow.extract(view)).finds;
    }

    static void idle() {
        // Advances the main looper's clock by two seconds, running posted and delayed work such as
        // drawer animations and dialogs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start, postCreate, resume and postResume; the idle then lets work
        // they posted finish.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static Intent next(Activity from, Class<?> expected) {
        // Each call consumes one recorded intent, so calls must follow the order of starts. With
        // none recorded, intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static ListView list(Activity activity) {
        return activity.findViewById(R.id.listView_frag);
    }

    static void click(ListView list, int position) {
        // performItemClick needs a row view, so a fresh one is made from the adapter. The position
        // doubles as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The pager's current page: the one fragment whose menu shows. */
    static Fragment page(FragmentActivity activity) {
        // The pager keeps neighbouring pages alive as fragments too; only the current one has its
        // menu visible, which picks it out.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isMenuVisible()) {
                return f;
            }
        }
        throw new AssertionError("no page");
    }

    /** Highlights off the main thread, so a loop that never ends fails instead of stalling the run. */
    static CharSequence endsInTime(Callable<CharSequence> highlight) throws Exception {
        // A daemon thread, so a task that never returns cannot keep the JVM alive after the
        // timeout.
        ExecutorService worker = Executors.newSingleThreadExecutor(run -> {
            Thread thread = new Thread(run);
            thread.setDaemon(true);
            return thread;
        });
        try {
            // get throws TimeoutException after 20 seconds, failing the test. shutdownNow then
            // interrupts the worker.
            return worker.submit(highlight).get(20, TimeUnit.SECONDS);
        } finally {
            worker.shutdownNow();
        }
    }

    static RightDrawerSample main() {
        return start(RightDrawerSample.class, new Intent());
    }

    static SearchView search(Activity activity, int id) {
        // The search widget is the action view of that menu item in the options menu Robolectric
        // recorded.
        return (SearchView) shadowOf(activity).getOptionsMenu().findItem(id).getActionView();
    }

    /** Main screen, drawer item 1, its subcategory with info: the info pages. */
    static AndroidViewPagerExample2 infoPages() {
        RightDrawerSample main = main();
        // Drawer row 1, then subcategory row 2, the one that opens info pages rather than
        // programs.
        click((ListView) main.mMenuDrawer.getMenuView(), 1);
        click(list(main), 2);
        RightDrawerSample sub = start(RightDrawerSample.class, next(main, RightDrawerSample.class));
        // The intermediate screen only forwards: it starts the info pages and finishes itself.
        assertTrue(sub.isFinishing());
        Intent info = next(sub, AndroidViewPagerExample2.class);
        assertEquals(5, info.getIntExtra("id_parent_info", 0));
        return start(AndroidViewPagerExample2.class, info);
    }

    /**
     * Drawer row 1 lists three subcategories, each with an end icon. Picking the first opens a new
     * drawer screen titled with it and listing its two programs.
     */
    @Test
    public void drawerItemListsSubcategoriesAndSubcategoryListsItsPrograms() {
        RightDrawerSample main = main();
        click((ListView) main.mMenuDrawer.getMenuView(), 1);
        ListView subcategories = list(main);
        assertEquals(3, subcategories.getCount());
        TextView row = (TextView) subcategories.getAdapter().getView(0, null, subcategories);
        assertEquals("برامج المكتب", row.getText().toString());
        // Index 2 of the relative drawables is the end one, set by the row adapter.
        assertNotNull(row.getCompoundDrawablesRelative()[2]);

        click(subcategories, 0);
        RightDrawerSample sub = start(RightDrawerSample.class, next(main, RightDrawerSample.class));
        assertEquals("برامج المكتب", sub.getSupportActionBar().getTitle());
        assertEquals(2, list(sub).getCount());
        assertEquals("ليبر أوفيس", list(sub).getItemAtPosition(0));
    }

    @Test
    public void programOpensItsCategoryPagesOnTheChosenOneAndUpCloses() {
        RightDrawerSample main = main();
        click(list(main), 1);
        // Row 1 of the main list opens the pager over that program's category, three pages,
        // positioned on the chosen program at index 1.
        AndroidViewPagerExample pages = start(AndroidViewPagerExample.class, next(main, AndroidViewPagerExample.class));
        ViewPager pager = pages.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("متصفحات الإنترنت", pages.getSupportActionBar().getTitle());
        TextView name = page(pages).getView().findViewById(R.id.view_name_prog);
        assertEquals("كروميوم", name.getText().toString());

        // Up on the program pages finishes the activity instead of starting another.
        shadowOf(pages).clickMenuItem(android.R.id.home);
        assertTrue(pages.isFinishing());
    }

    @Test
    public void starTogglesProgramFavouriteAndShareCarriesItsText() {
        RightDrawerSample main = main();
        click(list(main), 0);
        AndroidViewPagerExample pages = start(AndroidViewPagerExample.class, next(main, AndroidViewPagerExample.class));
        // A second helper over the same file sees what the screen's own helper wrote.
        DatabaseHelper db = new DatabaseHelper(pages, pages.getFilesDir().getAbsolutePath());
        Menu menu = shadowOf(pages).getOptionsMenu();

        // The star is a toggle: the first press adds the program, kind 1, and the second removes
        // it, each with its own toast.
        menu.performIdentifierAction(R.id.fav, 0);
        assertEquals(1, db.getFav(1, 1).size());
        assertEquals("تم الإضافة إلى المفضلة", ShadowToast.getTextOfLatestToast());
        menu.performIdentifierAction(R.id.fav, 0);
        assertEquals(0, db.getFav(1, 1).size());
        assertEquals("تم الإزالة من المفضلة", ShadowToast.getTextOfLatestToast());

        FragmentViewPager page = (FragmentViewPager) page(pages);
        assertNotNull(page.mShareActionProvider);
        // The share text is the Arabic name, a newline, the English name and a newline, followed
        // by the description.
        String text = page.getDefaultShareIntent().getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("فايرفوكس\nMozilla Firefox\n") && text.contains("موزيلا"));
    }

    @Test
    @Config(shadows = ShadowFindWebView.class)
    public void infoPagesShowHtmlUnderParentTitleWithFavouriteAndShare() {
        AndroidViewPagerExample2 info = infoPages();
        ViewPager pager = info.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        FragmentViewPager2 page = (FragmentViewPager2) page(info);
        // The page's HTML reaches the WebView through loadDataWithBaseURL, which the shadow
        // records.
        assertTrue(shadowOf(page.webView).getLastLoadDataWithBaseURL().data.contains("<h2>نظام التشغيل</h2>"));
        assertEquals("أساسيات الحاسوب", info.getSupportActionBar().getTitle());

        DatabaseHelper db = new DatabaseHelper(info, info.getFilesDir().getAbsolutePath());
        // fav2 stores the info page under kind 2, where programs use kind 1.
        shadowOf(info).getOptionsMenu().performIdentifierAction(R.id.fav2, 0);
        assertEquals(1, db.getFav(1, 2).size());
        assertTrue(page.getDefaultShareIntent().getStringExtra(Intent.EXTRA_TEXT).startsWith("نظام التشغيل\n"));
        // Submitting with true fires the text-change listener and then the submit listener.
        search(info, R.id.action_search2).setQuery("Linux", true);
        // Typing finds; the first submit finds twice, once for any submit and once to start.
        assertEquals(Arrays.asList("Linux", "Linux", "Linux"), finds(page.webView));
    }

    @Test
    @Config(shadows = ShadowFindWebView.class)
    public void searchMixesProgramsAndInfoPagesHighlightedAndOpensThem() throws Exception {
        RightDrawerSample main = main();
        search(main, R.id.action_search).setQuery("Firefox", true);
        // Two rows match the query: one program and one info page.
        assertEquals(2, list(main).getCount());
        // prog_info runs in step with the rows and gives each row's kind, 1 for a program and 2
        // for an info page; the clicks below open the screen for each kind.
        assertEquals("[1, 2]", main.prog_info.toString());
        ForegroundColorSpan[] spans = ((Spanned) main.items_sear_en.get(0)).getSpans(0, 15, ForegroundColorSpan.class);
        // The color span begins at offset 8 of the first row's English text, where the query
        // starts.
        assertEquals(8, ((Spanned) main.items_sear_en.get(0)).getSpanStart(spans[0]));

        click(list(main), 0);
        Intent program = next(main, AndroidViewPagerExample.class);
        assertEquals("Firefox", program.getStringExtra("searchtext"));
        AndroidViewPagerExample pages = start(AndroidViewPagerExample.class, program);
        assertEquals("البحث", pages.getSupportActionBar().getTitle());
        Spanned name = (Spanned) ((TextView) page(pages).getView().findViewById(R.id.view_name_prog_en)).getText();
        // On the opened page the query is marked in the English name with exactly one background
        // span.
        assertEquals(1, name.getSpans(0, name.length(), BackgroundColorSpan.class).length);
        // Hamza letters lengthen the normalized name, so "net" matches past its end.
        assertEquals("أداة إدارة أمن net", endsInTime(() -> RightDrawerSample.highlightText("net", "أداة إدارة أمن net")).toString());

        click(list(main), 1);
        Intent info = next(main, AndroidViewPagerExample2.class);
        assertEquals(5, info.getIntExtra("id_parent_info", 0));
        assertEquals("Firefox", info.getStringExtra("searchtext"));
        // With a search text the info page does not search at once: nothing is found until loading
        // ends.
        WebView page = ((FragmentViewPager2) page(start(AndroidViewPagerExample2.class, info))).webView;
        assertEquals(0, finds(page).size());
        // Finishing the page load triggers exactly one findAllAsync with the carried query.
        shadowOf(page).getWebViewClient().onPageFinished(page, "file:///android_asset/");
        assertEquals(Arrays.asList("Firefox"), finds(page));
    }

    @Test
    @Config(shadows = ShadowTextToast.class)
    public void shortQueryOnSubmitShowsRedToastAndKeepsList() {
        RightDrawerSample main = main();
        search(main, R.id.action_search).setQuery("ab", true);
        assertEquals("يرجى إدخال على الأقل 3 أحرف", ShadowToast.getTextOfLatestToast());
        assertEquals(Color.RED, ((ColorDrawable) ShadowToast.getLatestToast().getView().getBackground()).getColor());
        // A query under three characters is refused, and the main list keeps its three rows.
        assertEquals(3, list(main).getCount());
    }

    @Test
    public void favouritesListOpensStoredProgramsAndInfoPages() {
        RightDrawerSample main = main();
        // The second argument is the kind: program 4 is stored as kind 1, info page 2 as kind 2.
        main.dbHelper.insertFav(4, 1);
        main.dbHelper.insertFav(2, 2);
        shadowOf(main).clickMenuItem(R.id.favo);
        RightDrawerSample favourites = start(RightDrawerSample.class, next(main, RightDrawerSample.class));
        ListView rows = list(favourites);
        assertEquals(2, rows.getCount());
        // Info pages are listed before programs. Each row opens the screen of its kind, with the
        // parent id or the program id.
        assertEquals("أساسيات الحاسوب", rows.getItemAtPosition(0).toString());
        assertEquals("ليبر أوفيس", rows.getItemAtPosition(1).toString());

        click(rows, 0);
        assertEquals(5, next(favourites, AndroidViewPagerExample2.class).getIntExtra("id_parent_info", 0));
        click(rows, 1);
        assertEquals(4, next(favourites, AndroidViewPagerExample.class).getIntExtra("id_prog", 0));
    }

    @Test
    public void aboutMenuOpensAboutScreen() {
        RightDrawerSample main = main();
        shadowOf(main).clickMenuItem(R.id.action_about);
        // The about text view shows the about string unchanged.
        About_app about = start(About_app.class, next(main, About_app.class));
        TextView text = about.findViewById(R.id.textView_about);
        assertEquals(about.getString(R.string.about), text.getText().toString());
    }

    static Dialog back(Activity activity) {
        // getLatestDialog returns the newest dialog shown during the whole test, or null if none
        // has been shown yet.
        activity.onBackPressed();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    static String promotion(Dialog dialog) {
        // The promotion dialog's top text names the app it currently promotes.
        return ((TextView) dialog.findViewById(R.id.texttop)).getText().toString();
    }

    @Test
    public void backClosesOpenDrawerThenDialogLinksAndCloses() throws Exception {
        RightDrawerSample main = main();
        // The main screen starts with its drawer open. The first back only closes it and shows no
        // dialog.
        assertEquals(MenuDrawer.STATE_OPEN, main.mMenuDrawer.getDrawerState());
        assertEquals(null, back(main));
        assertEquals(MenuDrawer.STATE_CLOSED, main.mMenuDrawer.getDrawerState());

        Dialog dialog = back(main);
        assertTrue(dialog.isShowing());
        assertEquals("كهرباء منزلية و صناعية !!", promotion(dialog));
        // The ad button opens the promoted app's store page through an intent carrying its URL.
        dialog.findViewById(R.id.btnads).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.electricity",
                shadowOf(main).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.yesbtn).performClick();
        Intent developer = null;
        // Polls up to 100 times, sleeping 20 ms and idling each time, until the yes button's
        // intent has been taken and the dialog is gone, since both come after a delay.
        for (int i = 0; i < 100 && (developer == null || dialog.isShowing()); i++) {
            Thread.sleep(20);
            idle();
            if (developer == null) {
                developer = shadowOf(main).getNextStartedActivity();
            }
        }
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Developer", developer.getDataString());
        assertFalse(dialog.isShowing());

        dialog = back(main);
        // After a dialog has been confirmed, back shows it again, and no dismisses it and finishes
        // the screen.
        dialog.findViewById(R.id.nobtn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void promotionTurnsThroughFourAppsAndWrapsToZero() {
        RightDrawerSample main = main();
        // Menu item id 1 toggles the drawer; the screen starts with it open, so this closes it and
        // the next back goes straight to the dialog.
        shadowOf(main).clickMenuItem(1);
        idle();
        assertEquals(MenuDrawer.STATE_CLOSED, main.mMenuDrawer.getDrawerState());
        String[] expected = {"كهرباء منزلية و صناعية !!", "لعبة ثقافية ترفهية !!", "تحدث 7 لغات !!", "أساسيات الأردوينو !!",
                "كهرباء منزلية و صناعية !!"};
        // Five dialogs show promotions 0, 1, 2, 3 and then 0 again, wrapping after the fourth.
        for (String text : expected) {
            assertEquals(text, promotion(back(main)));
        }
        // After the fifth dialog the stored value is 1.
        assertEquals(1, main.getSharedPreferences("likedorlater", 0).getInt("liked", -1));
    }

    @Test
    public void infoPagesBackShowsDialog() {
        AndroidViewPagerExample2 info = infoPages();
        // The info pages show the same promotion dialog on back, and no finishes them.
        Dialog dialog = back(info);
        assertEquals("كهرباء منزلية و صناعية !!", promotion(dialog));
        dialog.findViewById(R.id.nobtn).performClick();
        assertTrue(info.isFinishing());
    }
}
