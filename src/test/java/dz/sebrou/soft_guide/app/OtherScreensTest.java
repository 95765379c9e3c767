/*
 * Starts each screen directly with a hand-built intent carrying the extras it reads, instead of
 * reaching it from the main screen. It borrows the main-screen test's helpers. menu() builds the
 * options menu by calling onCreateOptionsMenu on an AppCompat MenuBuilder. ShadowUpActivity
 * records the Up intent where the host would otherwise act on it. The tests cover the second
 * drawer screen and its search, the program details screen, the numbered collection pager and the
 * database check screen.
 */
package dz.sebrou.soft_guide.app;

import static dz.sebrou.soft_guide.app.MainScreenTest.click;
import static dz.sebrou.soft_guide.app.MainScreenTest.endsInTime;
import static dz.sebrou.soft_guide.app.MainScreenTest.idle;
import static dz.sebrou.soft_guide.app.MainScreenTest.list;
import static dz.sebrou.soft_guide.app.MainScreenTest.next;
import static dz.sebrou.soft_guide.app.MainScreenTest.search;
import static dz.sebrou.soft_guide.app.MainScreenTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solmenix.MainActivity_db;

import dz.sebrou.soft_guide.app.androidViewPagerExample.AndroidViewPagerExample;

import net.simonvt.menudrawer.MenuDrawer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The screens that are started with their own extras. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    /** Keeps the intent that Up hands to the framework, which the host does not carry out. */
    @Implements(Activity.class)
    public static class ShadowUpActivity extends ShadowActivity {
        /**
         * Static, so the test can read it without reaching the shadow instance; it holds the last
         * intent passed to navigateUpTo.
         */
        static Intent up;

        @Implementation
        protected boolean navigateUpTo(Intent upIntent) {
            up = upIntent;
            // Returning true reports success without starting anything, so the target is only
            // observable here.
            return true;
        }
    }

    /** The options menu as the action bar builds it: onCreateOptionsMenu on an AppCompat menu. */
    static Menu menu(Activity activity) {
        // An AppCompat MenuBuilder, so items with AppCompat action views, such as SearchView, get
        // their views built.
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    static Intent intent(Class<?> type, String key, int value) {
        // Addresses the activity by package and class name and carries one int extra.
        return new Intent().setClassName("dz.sebrou.soft_guide.app", type.getName()).putExtra(key, value);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void drawerScreenListsCategoryProgramsAndRestoresTheCategory() {
        RightDrawerSample2 screen = start(RightDrawerSample2.class, new Intent());
        // With no extra, the screen starts on the first category's three programs.
        assertEquals("[فايرفوكس, كروميوم, لينكس]", screen.items.toString());

        click((ListView) screen.mMenuDrawer.getMenuView(), 2);
        assertEquals("في إل سي", list(screen).getItemAtPosition(0));
        click(list(screen), 1);
        Intent pages = next(screen, AndroidViewPagerExample.class);
        // Row 1 of drawer category 2 opens program 10 and passes the category as Details_id_item,
        // so the screen can be restored on it.
        assertEquals(10, pages.getIntExtra("id_prog", 0));
        assertEquals(2, pages.getIntExtra("Details_id_item", 0));

        RightDrawerSample2 restored = start(RightDrawerSample2.class, intent(RightDrawerSample2.class, "Details_id_item", 2));
        assertEquals("[في إل سي, أوداسيتي]", restored.items.toString());
        // Restored from the extra, both the list and the active drawer position follow category 2.
        assertEquals(2, restored.mActivePosition);
    }

    @Test
    public void drawerScreenSearchListsHighlightedMatchesInStepWithTheirIds() throws Exception {
        RightDrawerSample2 screen = start(RightDrawerSample2.class, new Intent());
        // Submitting with false fires only the text-change listener, so the list filters while
        // typing.
        search(screen, R.id.action_search).setQuery("في", false);
        ListView rows = list(screen);
        assertEquals(3, rows.getCount());
        Spanned libreOffice = (Spanned) rows.getItemAtPosition(1);
        assertEquals("ليبر أوفيس", libreOffice.toString());
        // Each matching row is a Spanned carrying one color span over the match.
        assertEquals(1, libreOffice.getSpans(0, libreOffice.length(), ForegroundColorSpan.class).length);
        // The hamza of أ lengthens the normalized name, so its last letter matches past its end.
        assertEquals("ليبر أوفيس", endsInTime(() -> RightDrawerSample2.highlightText("س", "ليبر أوفيس")).toString());

        click(rows, 1);
        Intent pages = next(screen, AndroidViewPagerExample.class);
        // The id comes from the filtered row, program 4, not from the program at the same position
        // in the unfiltered list, and the query travels along as searchtext.
        assertEquals(4, pages.getIntExtra("id_prog", 0));
        assertEquals("في", pages.getStringExtra("searchtext"));
    }

    @Test
    public void programDetailsWithDrawerSearchAndBack() {
        // The details screen loads program 6 from id_prog into the name, license, website and
        // image views.
        Details_prog_menu details = start(Details_prog_menu.class, intent(Details_prog_menu.class, "id_prog", 6));
        View content = details.findViewById(android.R.id.content);
        assertEquals("جيمب", text(content, R.id.view_name_prog));
        assertEquals("GPL 3.0", text(content, R.id.view_license));
        assertEquals("https://www.gimp.org/", text(content, R.id.view_website));
        assertNotNull(((ImageView) details.findViewById(R.id.prog_img)).getDrawable());

        Menu menu = menu(details);
        ((SearchView) menu.findItem(R.id.search_hint).getActionView()).setQuery("gimp", false);
        // Typing in this screen's search only shows the query text as a toast.
        assertEquals("gimp", ShadowToast.getTextOfLatestToast());

        // Item id 1 opens the drawer, and back closes it before anything else happens.
        details.onOptionsItemSelected(menu.findItem(1));
        idle();
        assertEquals(MenuDrawer.STATE_OPEN, details.mMenuDrawer.getDrawerState());
        details.onBackPressed();
        idle();
        assertEquals(MenuDrawer.STATE_CLOSED, details.mMenuDrawer.getDrawerState());

        click((ListView) details.mMenuDrawer.getMenuView(), 1);
        // Drawer row 1 hands category 2 to the main screen through Details_id_item.
        assertEquals(2, next(details, RightDrawerSample.class).getIntExtra("Details_id_item", 0));
    }

    @Test
    @Config(shadows = ShadowUpActivity.class)
    public void collectionShowsProgramAboveNumberedPagesAndUpGoesToMainActivity() {
        Detail_Collection collection = start(Detail_Collection.class, intent(Detail_Collection.class, "id_prog", 7));
        assertEquals("إنكسكيب", text(collection.getWindow().getDecorView(), R.id.view_name_prog));
        ViewPager pager = collection.findViewById(R.id.pager);
        PagerAdapter pages = pager.getAdapter();
        // Numbered pages below the program header, 100 of them, labelled from 1.
        assertEquals(100, pages.getCount());
        assertEquals("1", text(pager.getChildAt(0), android.R.id.text1));

        shadowOf(collection).clickMenuItem(android.R.id.home);
        // Up targets MainActivity, the launcher, which forwards to the main screen.
        assertEquals(MainActivity.class.getName(), ShadowUpActivity.up.getComponent().getClassName());
    }

    @Test
    public void checkScreenShowsCategoryOne() {
        MainActivity_db check = start(MainActivity_db.class, new Intent());
        // The check screen prints category one as its id, a comma and its name.
        assertEquals("1,متصفحات الإنترنت", text(check.getWindow().getDecorView(), R.id.bodytext).trim());
        assertNotNull(menu(check).findItem(R.id.action_settings));
    }
}
