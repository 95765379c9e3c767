/*
 * An activity with a slide-out drawer on the END side, whose entries pick a category, and one
 * ListView (listView_frag) in the content area that four builder methods fill from parallel lists
 * of names and ids. onCreate reads the intent extras to choose the content: an id_parent opens
 * that category's subcategories or programs, or hands off to an info screen; "fav" shows the
 * favourites; and no extras shows the first drawer entry. The search view in the options menu
 * refills the search lists from the database and rebuilds the list. Every click handler reads the
 * shared lists by position, so each list must stay index-aligned with the adapter it feeds.
 */
package dz.sebrou.soft_guide.app;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import com.solmenix.Category_prog;
import com.solmenix.Fav_list;
import com.solmenix.Prog_list;

import dz.sebrou.soft_guide.app.androidViewPagerExample.AndroidViewPagerExample;
import dz.sebrou.soft_guide.app.androidViewPagerExample.AndroidViewPagerExample2;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.Position;

/**
 * Extends BaseListSample; mMenuDrawer, mAdapter, mActivePosition and dbHelper are not declared
 * here, so they come from the superclass, and every path below depends on them being ready once
 * super.onCreate has returned.
 */
public class RightDrawerSample extends BaseListSample {

    /**
     * Item id of the menu entry added in onCreateOptionsMenu; onOptionsItemSelected matches it to
     * open or close the drawer.
     */
    private static final int MENU_OVERFLOW = 1;

    /**
     * Bundle key under which mContentText is written in onSaveInstanceState and read back in
     * onCreate when the activity is recreated.
     */
    private static final String STATE_CONTENT_TEXT = "net.simonvt.menudrawer.samples.RightDrawerSample.contentText";

    private TextView mContentTextView;

    /**
     * Restored from the saved state in onCreate and saved again in onSaveInstanceState; nothing
     * else in this class assigns it.
     */
    private String mContentText;
    /**
     * items (Arabic names), items_en (English names) and items_id feed item_list(); index i in all
     * three refers to the same program, because they are always filled together in one loop.
     */
    public   List<String> items= new ArrayList<String>();
    public  List<String> items_en= new ArrayList<String>();
    /**
     * Held as CharSequence so that results from highlightText, which may carry colour spans, can
     * be stored as they are; they are read by item_list_search and item_list(String).
     */
    public   List<CharSequence> items_sear_ar= new ArrayList<CharSequence>();
    public   List<CharSequence> items_sear_en= new ArrayList<CharSequence>();
    /**
     * Shared by three list builders, so what an id means depends on which list was built last:
     * program ids for program rows, and parent category ids for rows whose prog_info entry is 2.
     */
    public  List<Integer> items_id = new ArrayList<>();

    /**
     * Names and ids of subcategories for item_list_parent; a click passes items_parent_id at the
     * clicked position on as id_parent.
     */
    public  List<String> items_parent_name = new ArrayList<>();
    public  List<Integer> items_parent_id = new ArrayList<>();
    /**
     * Row kind for the search and favourites lists: 1 opens the program pager with id_prog, and
     * any other value opens the info pager with id_parent_info.
     */
    public  List<Integer> prog_info = new ArrayList<>();
    boolean doubleBackToExitPressedOnce = false;
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
    /**
     * setLayoutDirection exists only from API 17 (JELLY_BEAN_MR1), so on older devices both of
     * these helpers do nothing.
     */
    private void forceRTLIfSupported(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

    }
    private void forceLTRIfSupported(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

    }


    /**
     * Tests the device's default locale.
     */
    public static boolean isRTL() {
        return isRTL(  Locale.getDefault());
    }

    public static boolean isRTL( Locale locale) {
        // Only the first character of the locale's display name is tested, so the result follows
        // the script that the name is written in; for example, a name starting with an Arabic
        // letter gives DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC and returns true.
        final int directionality =  Character.getDirectionality(locale.getDisplayName() .charAt(0));
        return directionality ==  Character.DIRECTIONALITY_RIGHT_TO_LEFT || directionality ==  Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flag is set before super.onCreate, so it is already in place when the base
        // class builds the drawer and the content.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // When the default locale reads right to left, the decor view is set left to right, so the
        // layout keeps a left-to-right direction whatever the language.
        if(isRTL())
        {
            forceLTRIfSupported();
        }


        // mMenuDrawer and mAdapter are used straight after this call, so they have to exist once
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mContentText = savedInstanceState.getString(STATE_CONTENT_TEXT);
        }

        // Every list builder looks up listView_frag in this layout, so this content view must be
        // set before any of them runs.
        mMenuDrawer.setContentView(R.layout.listview_fragment);


        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // A fixed default title; the id_parent branch below replaces it with the category's
            // name.
            actionBar.setTitle("دليل برامج الحاسوب");
        }

        // Drawer entry 0 is selected and its content is built on every launch, before the extras
        // are checked, so content chosen from the extras replaces it.
        mActivePosition = 0;
        mAdapter.setActivePosition(mActivePosition);

        // The adapter's item at the active position must be an Item_Right, or this cast throws.
        onMenuItemClicked(0, (Item_Right) mAdapter.getItem(mActivePosition));
        mMenuDrawer.toggleMenu();
        Bundle extras = getIntent().getExtras();

        if(extras!=null) {
            // When the extras contain Details_id_item, neither branch runs, and the content stays
            // as drawer entry 0 built it.
            if(!extras.containsKey("Details_id_item"))
            {
                // Reached when a category row in item_list_parent starts a new copy of this
                // activity, so each level of categories is one more activity on the back stack.
                if (extras.containsKey("id_parent")) {

                    Integer id_parent = extras.getInt("id_parent");

                    // The children of id_parent, read the same way onMenuItemClicked reads a
                    // drawer entry's children; their count decides between a category list and a
                    // program list.
                    List<Category_prog> category  = dbHelper.getCategory(10121991,id_parent);
                    int count_item = category.size();
                    // The drawer position of the screen that started this one, so the same drawer
                    // entry stays highlighted; if the key is absent, getInt returns 0.
                    Integer Details_id_item_parent = extras.getInt("Details_id_item_parent");
                    mActivePosition=Details_id_item_parent;
                    mAdapter.setActivePosition(Details_id_item_parent);
                    if (actionBar != null) {
                        // The up arrow arrives as android.R.id.home, which onOptionsItemSelected
                        // handles with finish(), going back one category level.
                        actionBar.setHomeButtonEnabled(true);
                        actionBar.setDisplayHomeAsUpEnabled(true);
                        // With the arguments swapped, the call returns the category itself; get(0)
                        // needs at least one row for id_parent to exist.
                        Category_prog category_prog = dbHelper.getCategory(id_parent ,10121991).get(0);
                        actionBar.setTitle(category_prog.getName());
                    }


                    // A category with no children is a leaf: depending on its info field, it shows
                    // its programs or forwards to the info pager.
                    if (count_item == 0) {
                        Category_prog category_prog_info = dbHelper.getCategory(id_parent,10121991).get(0);
                        // A null info field means the leaf has no info page, so its programs are
                        // listed here instead.
                        if (category_prog_info.getInfo()==null) {




                            items_en.clear();// new clear data arrays names
                            items.clear();// new clear data arrays names
                            items_id.clear();

                            // Programs whose parent is id_parent, fetched with the same arguments
                            // onMenuItemClicked uses for a leaf drawer entry.
                            List<Prog_list> prog = dbHelper.getProg(0,id_parent,"10x91");

                            // The three lists are appended together, so position i in the adapter
                            // and in the click handler refer to the same program.
                            for (int i = 0; i < prog.size(); i++) {
                                Prog_list prog_detals_result = prog.get(i);
                                items_en.add(prog_detals_result.getName_prog_en());
                                items.add(prog_detals_result.getName_prog_ar());
                                items_id.add(prog_detals_result.getId_prog());


                            }
                            // Builds the plain program list from items, items_en and items_id; a
                            // click opens the program pager with that row's id.
                            item_list();
                            mMenuDrawer.closeMenu();





                        } else {

                            // finish() only marks the activity to end once onCreate returns, so
                            // the intent built after it is still started from this context; the
                            // leaf screen is replaced by the info pager and not kept on the back
                            // stack.
                            Intent intent = new Intent(this, AndroidViewPagerExample2.class);
                            finish();
                            Bundle bundle = new Bundle();
                            bundle.putInt("id_parent_info", id_parent);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                    } else {

                        // The category has children, so they are listed as category rows, and
                        // tapping one goes one level deeper.
                        items_parent_name.clear();// new clear data arrays names
                        items_parent_id.clear();// new clear data array names
                        for (int i = 0; i < category.size(); i++) {
                            Category_prog category_name = category.get(i);
                            items_parent_name.add(category_name.getName());
                            items_parent_id.add(category_name.getId());
                        }
                        item_list_parent();
                        mMenuDrawer.closeMenu();
                    }


                } else if (extras.containsKey("fav")) {

                    // drop ids left over from the first menu list so they match the favourites
                    items_id.clear();
                    // Each favourite has a type: 1 is a program, and any other value is an info
                    // entry shown under its parent category.
                    List<Fav_list> favs = dbHelper.getFav();
                    for (int i=0;i<favs.size();i++)
                    {
                        Fav_list get_fav = favs.get(i);
                        Integer id_fav_prog_info = get_fav.getId_prog_info();
                        int prog_info_type = get_fav.getType();

                        if (prog_info_type==1)
                        {
                            // A program favourite is shown by its Arabic and English names, with
                            // prog_info 1, so a click opens the program pager.
                            Prog_list fav_prog = dbHelper.getProg(id_fav_prog_info,0,"10x91").get(0);
                            items_sear_ar.add(fav_prog.getName_prog_ar());
                            items_sear_en.add(fav_prog.getName_prog_en());
                            items_id.add(fav_prog.getId_prog());
                            prog_info.add(1);


                        }
                        else {
                            // An info favourite is found with getinfo(id, 2) and shown under its
                            // parent category's single name in both name lists; the stored id is
                            // the parent's id, which a click passes as id_parent_info.
                            info_generale fav_info = dbHelper.getinfo(id_fav_prog_info, 2).get(0);
                            Category_prog category_prog_fav = dbHelper.getCategory(fav_info.getId_parent(), 10121991).get(0);
                            items_sear_ar.add(category_prog_fav.getName());
                            items_sear_en.add(category_prog_fav.getName());
                            items_id.add(fav_info.getId_parent());
                            prog_info.add(2);


                        }


                    }

                    // An empty search text means clicks on favourites forward no searchtext extra.
                    item_list_search("");
                }

            }
        }
        else {

            // With no extras at all, drawer entry 0 is selected and built again, and the drawer is
            // toggled a second time.
            mActivePosition = 0;
            mAdapter.setActivePosition(mActivePosition);
            onMenuItemClicked(0, (Item_Right) mAdapter.getItem(mActivePosition));
            mMenuDrawer.toggleMenu();
        }


    }
    /**
     * Lists the search lists with CustomListAdapter; searchtext must not be null, because the
     * click handler calls isEmpty on it, and a non-empty value is passed on to the program pager.
     */
    public  void item_list(final  String searchtext){

        CustomListAdapter adapter = new CustomListAdapter(this, R.layout.custom_list, items_sear_ar,items_id,items_sear_en,this);

        final ListView list = (ListView) findViewById(R.id.listView_frag);

        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // The clicked position indexes items_id directly, so items_id must be aligned with
                // the items_sear_ar list that the adapter shows.
                Integer id_prog = items_id.get(position);
                Intent intent = new Intent(view.getContext(), AndroidViewPagerExample.class);
                Bundle bundle = new Bundle();

                bundle.putInt("id_prog",id_prog);

                if(!searchtext.isEmpty())
                {
                    bundle.putString("searchtext", searchtext);

                }


                intent.putExtras(bundle);
                startActivity(intent);
            }

        });

        //register onClickListener to handle click events on each item

    }
    /**
     * Lists the plain program lists with CustomListAdapter2; a click passes only the program id.
     */
    public  void item_list(){

        CustomListAdapter2 adapter = new CustomListAdapter2(this, R.layout.custom_list, items,items_id,items_en,this);

        final ListView list = (ListView) findViewById(R.id.listView_frag);

        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                Integer id_prog = items_id.get(position);
                Intent intent = new Intent(view.getContext(), AndroidViewPagerExample.class);
                Bundle bundle = new Bundle();

                bundle.putInt("id_prog",id_prog);
                intent.putExtras(bundle);
                startActivity(intent);
            }

        });

        //register onClickListener to handle click events on each item

    }
    /**
     * Lists subcategories with CustomListAdapter_parent over items_parent_name and
     * items_parent_id.
     */
    public  void item_list_parent(){

        CustomListAdapter_parent adapter = new CustomListAdapter_parent(this, R.layout.custom_list_parent, items_parent_name,items_parent_id,this);

        final ListView list = (ListView) findViewById(R.id.listView_frag);

        list.setAdapter(adapter);
        list.requestLayout();
        adapter.notifyDataSetChanged();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                Integer id_parent = items_parent_id.get(position);

                // Restarts this same activity with the clicked category as id_parent, so
                // onCreate's id_parent branch decides what the next level shows.
                Intent intent = new Intent(view.getContext(), RightDrawerSample.class);
                Bundle bundle = new Bundle();


                bundle.putInt("id_parent", id_parent);
                // Passes the current drawer position on, so the next screen highlights the same
                // drawer entry.
                bundle.putInt("Details_id_item_parent", mActivePosition);
                intent.putExtras(bundle);
                startActivity(intent);
            }

        });

        //register onClickListener to handle click events on each item

    }
    /**
     * Lists search or favourite results with CustomListAdapter3, which also gets prog_info; a
     * click looks at the row's kind to choose which screen to open.
     */
    public  void item_list_search(final String searchtext){

        CustomListAdapter3 adapter = new CustomListAdapter3(this, R.layout.custom_list, prog_info,items_sear_ar,items_id,items_sear_en,this);

        final ListView list = (ListView) findViewById(R.id.listView_frag);

        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Kind 1 is a program row and opens the program pager; any other kind is an info
                // row and opens the info pager.
                if (prog_info.get(position)==1) {

                    Integer id_prog = items_id.get(position);
                    Intent intent = new Intent(view.getContext(), AndroidViewPagerExample.class);
                    Bundle bundle = new Bundle();

                    bundle.putInt("id_prog", id_prog);

                    if (!searchtext.isEmpty()) {
                        bundle.putString("searchtext", searchtext);

                    }


                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                else
                {

                    // For info rows, items_id holds the parent category's id, which is filled in
                    // either by the search loop or by the favourites branch.
                    Integer id_parent = items_id.get(position);



                    Intent intent = new Intent(RightDrawerSample.this, AndroidViewPagerExample2.class);
                    Bundle bundle = new Bundle();


                    // The search text travels with the click, so the started screen can reuse it.
                    if (!searchtext.isEmpty()) {

                        bundle.putString("searchtext", searchtext);
                    }
                    bundle.putInt("id_parent_info", id_parent);
                    intent.putExtras(bundle);

                    startActivity(intent);

                }

            }

        });

        //register onClickListener to handle click events on each item

    }

    /**
     * Shows or hides every menu item except exception, which is compared by reference, so it must
     * be the same MenuItem object that the menu returns.
     */
    private void setItemsVisibility(Menu menu, MenuItem exception, boolean visible) {
        for (int i = 0; i < menu.size(); ++i) {
            MenuItem item = menu.getItem(i);
            if (item != exception) item.setVisible(visible);

        }
    }



    /**
     * Builds the content for a drawer entry: if item.mId has child categories they are listed, and
     * otherwise its programs are. Unlike the id_parent branch in onCreate, there is no info-page
     * check here.
     */
    @Override
    protected void onMenuItemClicked(int position, Item_Right item) {



        // Any exception is caught and dropped, so closeMenu is then skipped and the drawer stays
        // as it was.
        try {
            // Children of the tapped entry's id, used the same way as the id_parent lookup in
            // onCreate.
            List<Category_prog> category = dbHelper.getCategory(10121991,item.mId);
            int count_item = category.size();

            if (count_item == 0) {
                items_en.clear();// new clear data arrays names
                items.clear();// new clear data arrays names
                items_id.clear();
                List<Prog_list> prog = dbHelper.getProg(0, item.mId, "10x91");

                for (int i = 0; i < prog.size(); i++) {
                    Prog_list prog_detals_result = prog.get(i);
                    items_en.add(prog_detals_result.getName_prog_en());
                    items.add(prog_detals_result.getName_prog_ar());
                    items_id.add(prog_detals_result.getId_prog());


                }
                item_list();
                mMenuDrawer.closeMenu();
            } else {
                items_parent_name.clear();// new clear data arrays names
                items_parent_id.clear();// new clear data array names
                for (int i = 0; i < category.size(); i++) {
                    Category_prog category_name = category.get(i);
                    items_parent_name.add(category_name.getName());
                    items_parent_id.add(category_name.getId());
                }
                item_list_parent();
                mMenuDrawer.closeMenu();
            }
        }
        catch (Exception e)
        {

        }
    }

    @Override
    protected Position getDrawerPosition() {
        // END places the drawer at the trailing edge of the current layout direction, which
        // onCreate may have set to left to right.
        return Position.END;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores mContentText under STATE_CONTENT_TEXT, where onCreate reads it on recreation.
        super.onSaveInstanceState(outState);
        outState.putString(STATE_CONTENT_TEXT, mContentText);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu supplies the action_search, action_about and favo items that
        // onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.main_activity_actions, menu);


        MenuItem searchItem = menu.findItem(R.id.action_search);

        SearchView searchView =
                (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setQueryHint("بحث عام");

        // When the search item has no action view, it is set to show always and to collapse its
        // action view.
        if (searchView==null)
        {
            MenuItemCompat.setShowAsAction(searchItem, MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

        }
        // Configure the search info and add any event listeners
        if(searchView!=null) {

            // Both callbacks rebuild the search lists from the same query; only a submit with
            // fewer than 3 characters warns the user.
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String newText) {

                    if (newText!=null) {
                        // Queries need at least 3 characters; for example, submitting "ab" shows
                        // the red toast and returns at once, while "abc" runs the query.
                        if (newText.length() < 3) {

                            Toast toast = Toast.makeText(RightDrawerSample.this, "يرجى إدخال على الأقل 3 أحرف", Toast.LENGTH_LONG);
                            // The toast's message view is restyled as white 16-size text on a red
                            // background, centred on screen.
                            TextView v = (TextView) toast.getView().findViewById(android.R.id.message);
                            v.setTextColor(Color.WHITE);
                            v.setTextSize(16);
                            toast.getView().setBackgroundColor(Color.RED);
                            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                            toast.show();


                            // Returning false from onQueryTextSubmit lets SearchView carry out its
                            // default action as well.
                            return false;

                        }
                        Map<String, List<Prog_list>> programs;
                        List<Prog_list> progList;
                        List<Prog_list> infoList;

                        Prog_list prog_detals_result;
                        // getProg2 returns a map whose "list_prog" and "list_info" entries must
                        // both be present, because their sizes are read without null checks.
                        programs = dbHelper.getProg2(0, 0, newText);
                        progList = programs.get("list_prog");
                        infoList = programs.get("list_info");
                        // All four lists are cleared together, so no row from an earlier query
                        // survives into the new one.
                        items_sear_ar.clear();
                        items_sear_en.clear();
                        items_id.clear();
                        prog_info.clear();

                        // The loop runs up to the larger of the two sizes and interleaves the
                        // rows; for example, 3 programs and 1 info entry give rows P0, I0, P1, P2.
                        int count = progList.size() >= infoList.size() ? progList.size() : infoList.size();

                        for (int i = 0; i < count; i++) {
                            if (i < progList.size()) {

                                prog_detals_result = progList.get(i);
                                items_sear_ar.add(highlightText(newText, prog_detals_result.getName_prog_ar()));
                                items_sear_en.add(highlightText(newText, prog_detals_result.getName_prog_en()));
                                items_id.add(prog_detals_result.getId_prog());
                                // The lists items_sear_ar, items_sear_en, items_id and prog_info
                                // are filled in step. Every addition must touch all four so that
                                // one position means the same row everywhere, because the click
                                // handler reads prog_info and items_id by list position.
                                prog_info.add(1);

                            }

                            if (i < infoList.size()) {
                                Prog_list prog_detals_info = infoList.get(i); // هنا نجيب التفاصيل المتعلقة بالبرنامج
                                // An info result is shown under its parent category's name; get(0)
                                // needs that category to exist.
                                Category_prog category_prog_info_search = dbHelper.getCategory(prog_detals_info.getId_parent(), 10121991).get(0);

                                // A category has a single name, so the same highlighted text goes
                                // into both name lists.
                                items_sear_ar.add(highlightText(newText, category_prog_info_search.getName()));
                                items_sear_en.add(highlightText(newText, category_prog_info_search.getName()));
                                items_id.add(prog_detals_info.getId_parent());
                                prog_info.add(2);

                            }

                        }

                        // Passing the query on lets a click forward it to the opened screen, where
                        // it can be restored.
                        item_list_search(newText);




                    }


                    return false;

                }

                @Override
                public boolean onQueryTextChange(String newText) {

                    if (newText!=null) {
                        // Below 3 characters, typing does nothing, and the previous results stay
                        // on screen.
                        if (newText.length() < 3) {

                            return false;

                        }
                        Map<String, List<Prog_list>> programs;
                        List<Prog_list> progList;
                        List<Prog_list> infoList;

                        Prog_list prog_detals_result;
                        // From the third character on, every change runs the full database query
                        // and rebuilds the whole list.
                        programs = dbHelper.getProg2(0, 0, newText);
                        progList = programs.get("list_prog");
                        infoList = programs.get("list_info");
                        items_sear_ar.clear();
                        items_sear_en.clear();
                        items_id.clear();
                        prog_info.clear();

                        int count = progList.size() >= infoList.size() ? progList.size() : infoList.size();

                        for (int i = 0; i < count; i++) {
                            if (i < progList.size()) {

                                prog_detals_result = progList.get(i);
                                items_sear_ar.add(highlightText(newText, prog_detals_result.getName_prog_ar()));
                                items_sear_en.add(highlightText(newText, prog_detals_result.getName_prog_en()));
                                items_id.add(prog_detals_result.getId_prog());
                                prog_info.add(1);

                            }

                            if (i < infoList.size()) {
                                Prog_list prog_detals_info = infoList.get(i); // هنا نجيب التفاصيل المتعلقة بالبرنامج
                                Category_prog category_prog_info_search = dbHelper.getCategory(prog_detals_info.getId_parent(), 10121991).get(0);

                                items_sear_ar.add(highlightText(newText, category_prog_info_search.getName()));
                                items_sear_en.add(highlightText(newText, category_prog_info_search.getName()));
                                items_id.add(prog_detals_info.getId_parent());
                                prog_info.add(2);

                            }

                        }


                        item_list_search(newText);




                    }


                    return false;

                }
            });

            // When the activity was started with a searchtext extra, the search view is expanded
            // and the query is submitted again, so the earlier results come back.
            Bundle extras = getIntent().getExtras();

            if (extras != null) {
                if (extras.containsKey("searchtext")) {
                    String   searchtext2 = extras.getString("searchtext");
                    // A searchtext equal to the "10x91" string used in the getProg calls is not
                    // replayed.
                    if(!"10x91".equals(searchtext2) && searchView!=null) {
                        MenuItemCompat.expandActionView(searchItem);

                        // With submit set to true, setQuery calls onQueryTextSubmit, which reruns
                        // the query and rebuilds the list.
                        searchView.setQuery(searchtext2, true);
                        mMenuDrawer.closeMenu();

                    }

                }
            }





        }

        // Add a regular menu item for the drawer


        MenuItem overflowItem =menu.add(Menu.NONE, MENU_OVERFLOW, Menu.NONE, null);
        // The drawer toggle is added in code with id MENU_OVERFLOW and no title, after the
        // inflated items, and is always shown as an icon.
        overflowItem.setIcon(R.drawable.ic_menu_white_24dp);
        overflowItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Matching runs on lowercased, accent-stripped copies of the text and the search string, but
     * the colour spans go onto the original text. For example, "Café" becomes "cafe", and
     * searching "Caf" colours characters 0 to 3 of "Café".
     */
    public static CharSequence highlightText(String search, String originalText) {
        // ignore case and accents, in the text and in the search text alike
        if (search != null && !search.equalsIgnoreCase("")) {
            // NFD splits accented letters into a base letter plus combining marks, and the regex
            // removes the marks; indices line up with the original only while this keeps the
            // length, as it does with precomposed letters.
            String normalizedText = Normalizer.normalize( originalText, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").toLowerCase();
            String strSearch = Normalizer.normalize( search, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").toLowerCase();

            // If the search string is empty after stripping, indexOf would find it at every index
            // and the loop would never advance, so that case returns the text as it is.
            int start = normalizedText.indexOf(strSearch);
            if (start < 0 || strSearch.isEmpty()) {
                // not found, nothing to do
                return originalText;
            } else {
                // highlight each appearance in the original text
                // while searching in normalized text
                Spannable highlighted = new SpannableString(originalText);
                while (start >= 0) {
                    // Both ends are clamped to the original's length, because the normalized copy
                    // can be longer than the original, for example with decomposed input or with
                    // lowercasing that changes length.
                    int spanStart = Math.min(start, originalText.length());
                    int spanEnd = Math.min(start + strSearch.length(), originalText.length());

                    highlighted.setSpan(new ForegroundColorSpan(Color.BLUE), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // The next search starts at the end of the previous match in the normalized
                    // copy, so matches never overlap. For "aaaa" and "aa" that gives spans 0-2
                    // and 2-4.
                    start = normalizedText.indexOf(strSearch, start + strSearch.length());
                }

                return highlighted;
            }
        }else
        {
            return originalText;

        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items not handled here fall through to the superclass.
        int id = item.getItemId();





        // The added drawer item opens or closes the drawer.
        if (id == MENU_OVERFLOW) {
            mMenuDrawer.toggleMenu();

            return true;
        } else if (id == R.id.action_search){

            // Pressing search only closes the drawer; the query itself runs through the SearchView
            // listeners.
            mMenuDrawer.closeMenu();



            return true;
        }

        else if(id == android.R.id.home){

            // The up arrow finishes this screen, which in a category chain returns to the parent
            // level.
            finish();
            return true;

        }
        else if(id == R.id.action_about){
            Intent intent =new Intent(this,About_app.class);
            startActivity(intent);
            return true;
        }
        else if (id == R.id.favo)
        {

            // Favourites open in a new copy of this activity, whose onCreate takes the "fav"
            // branch.
            Intent intent =new Intent(this,RightDrawerSample.class);
            Bundle bundle = new Bundle();
            bundle.putInt("fav",1 );
            intent.putExtras(bundle);
            startActivity(intent);
            return true;


        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {

        // The drawer's state decides between closing the drawer and showing the dialog below.
        final int drawerState = mMenuDrawer.getDrawerState();

        // drawer open or opening: just close it
        if (drawerState == MenuDrawer.STATE_OPEN || drawerState == MenuDrawer.STATE_OPENING) {

            mMenuDrawer.closeMenu();

            return;
        }





            // A stored counter rotates through four promotions: values 0, 1 and 2 move to the next
            // value, and any other value shows the fourth and resets to 0. For example, the first
            // back press reads 0, shows the first promotion and stores 1.
            int likedlater= getSharedPreferences("likedorlater", MODE_PRIVATE).getInt("liked", 0);
            String  urlapp=null;

            // With the drawer closed, back never exits directly: it shows this dialog, and only
            // the "no" button finishes the activity.
            final Dialog dialog = new Dialog(RightDrawerSample.this);
            dialog.setContentView(R.layout.dialoglikelater);



            final ImageButton yesbtn = (ImageButton)dialog.findViewById(R.id.yesbtn);
            final ImageButton nobtn = (ImageButton)dialog.findViewById(R.id.nobtn);
            final ImageButton btnads = (ImageButton)dialog.findViewById(R.id.btnads);
            final TextView notextbtm = (TextView)dialog.findViewById(R.id.notextbtm);
            final TextView yestextbtm = (TextView)dialog.findViewById(R.id.yestextbtm);
            final TextView texttop = (TextView)dialog.findViewById(R.id.texttop);
            // The font is loaded from assets on every back press and is applied to the three
            // labels below.
            Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/Hacenbeilt.ttf");

            if(likedlater==0){
                texttop.setText("كهرباء منزلية و صناعية !!");
                btnads.setBackgroundResource(R.drawable.kahrabaads);
                SharedPreferences sharedPreferences=getSharedPreferences("likedorlater", MODE_PRIVATE);
                SharedPreferences.Editor editor=sharedPreferences.edit();
                editor.putInt("liked",1);
                editor.apply();
                urlapp="https://play.google.com/store/apps/details?id=com.example.electricity";

            }
            else if(likedlater==1){
                texttop.setText("لعبة ثقافية ترفهية !!");
                btnads.setBackgroundResource(R.drawable.nobdads);
                SharedPreferences sharedPreferences=getSharedPreferences("likedorlater", MODE_PRIVATE);
                SharedPreferences.Editor editor=sharedPreferences.edit();
                editor.putInt("liked",2);
                editor.apply();
                urlapp="https://play.google.com/store/apps/details?id=com.example.crosswords";

            }
            else if(likedlater==2){
                texttop.setText("تحدث 7 لغات !!");
                btnads.setBackgroundResource(R.drawable.speaksevenlang);
                SharedPreferences sharedPreferences=getSharedPreferences("likedorlater", MODE_PRIVATE);
                SharedPreferences.Editor editor=sharedPreferences.edit();
                editor.putInt("liked",3);
                editor.apply();
                urlapp="https://play.google.com/store/apps/details?id=com.example.languages";
            }
            else
            {
                texttop.setText("أساسيات الأردوينو !!");
                btnads.setBackgroundResource(R.drawable.arduinoads);
                SharedPreferences sharedPreferences=getSharedPreferences("likedorlater", MODE_PRIVATE);
                SharedPreferences.Editor editor=sharedPreferences.edit();
                editor.putInt("liked",0);
                editor.apply();
                urlapp="https://play.google.com/store/apps/details?id=com.example.arduino";

            }
            // urlapp is reassigned above, so a final copy is needed for the anonymous listener to
            // capture it.
            final String finalUrlapp = urlapp;



            btnads.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Opens the promotion's stored URL with ACTION_VIEW, leaving the choice of
                    // handler to the system.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrlapp));
                    startActivity(intent);

                }
            });
            yesbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The intent is started inside runOnUiThread, so startActivity runs on the UI
                    // thread even though the work begins on a new thread.
                    Thread thread = new Thread(){
                        public  void run(){
                            RightDrawerSample.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // A fixed developer page URL, opened with ACTION_VIEW.
                                    String  urlapp="https://play.google.com/store/apps/developer?id=Sample+Developer";
                                    Uri uri = Uri.parse(urlapp);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);


                                }
                            });
                            dialog.dismiss();

                        }
                    };
                    thread.start();

                }
            });


            notextbtm.setTypeface(typeFace);
            notextbtm.setTextSize(20);
            notextbtm.setTextColor(Color.parseColor("#FFFFFF"));

            yestextbtm.setTypeface(typeFace);
            yestextbtm.setTextSize(20);
            yestextbtm.setTextColor(Color.parseColor("#FFFFFF"));

            texttop.setTypeface(typeFace);
            texttop.setTextSize(22);
            texttop.setTextColor(Color.parseColor("#FFFFFF"));

            // The only path by which back leaves this activity when the drawer is closed.
            nobtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                    finish();

                }
            });



            // A transparent window background means only the layout's own drawing shows, without
            // the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.show();


    }

    @Override
    protected int getDragMode() {
        // Dragging moves the content only.
        return MenuDrawer.MENU_DRAG_CONTENT;
    }








}
