package dz.sebrou.soft_guide.app;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import com.solmenix.Category_prog;
import com.solmenix.Prog_list;

import dz.sebrou.soft_guide.app.androidViewPagerExample.AndroidViewPagerExample;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.Position;

public class RightDrawerSample2 extends BaseListSample {

    private static final String STATE_CONTENT_TEXT
            = "net.simonvt.menudrawer.samples.RightDrawerSample.contentText";

    private static final int MENU_OVERFLOW = 1;
    public List<String> items = new ArrayList<String>();
    public List<Integer> items_id = new ArrayList<Integer>();
    /**
     * Row positions in items and items_sear map by index into items_id. Every refill clears and
     * appends to both lists in the same order, so position N in the list always gives the program
     * id at items_id[N].
     */
    public List<CharSequence> items_sear = new ArrayList<CharSequence>();
    private TextView mContentTextView;
    private String mContentText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mContentText = savedInstanceState.getString(STATE_CONTENT_TEXT);
        }
        mMenuDrawer.setContentView(R.layout.listview_fragment);
        // The drawer is toggled once at start, so the category menu shows on first display.
        mMenuDrawer.toggleMenu();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Returning from a detail screen restores the category that was active before and
            // reloads its programs instead of the default category.
            if (extras.containsKey("Details_id_item")) {
                Integer index = extras.getInt("Details_id_item");
                mActivePosition = index;
                mAdapter.setActivePosition(index);
                onMenuItemClicked(index, (Item_Right) mAdapter.getItem(index));
            }
        } else {
            // get one category from db
            Category_prog category = dbHelper.getCategory(10121991, 10121991).get(0);
            List<Prog_list> listProg = dbHelper.getProg(0, category.getId(),
                    "10x91"); // get all prog for this
            // category
            for (int i = 0; i < listProg.size(); i++) {
                Prog_list prog = listProg.get(i);
                items.add(prog.getName_prog_ar());
                items_id.add(prog.getId_prog());
            }
            item_list();
        }
    }

    public void item_list(final String searchText) {
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
                this, android.R.layout.simple_list_item_1, items_sear);
        final ListView list = (ListView) findViewById(R.id.listView_frag);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position,
                                    long arg3) {

                // The position is used directly as an index into items_id. That is only valid
                // while the adapter's list and items_id were filled by the same loop.
                final int id_prog = items_id.get(position);
                Toast.makeText(getApplicationContext(), "You have chosen the pen:  " + id_prog, Toast.LENGTH_LONG)
                        .show();
                Intent intent = new Intent(view.getContext(),
                        AndroidViewPagerExample.class);
                Bundle extras = new Bundle();
                extras.putInt("id_prog", id_prog);
                // mActivePosition is handed to the next screen, so when it comes back with
                // Details_id_item, onCreate can reopen the same drawer category.
                extras.putInt("Details_id_item", mActivePosition);
                // The search text is only attached when non-empty, so the receiving screen sees
                // the key only for a real query.
                if (!searchText.isEmpty())
                    extras.putString("searchtext", searchText);
                intent.putExtras(extras);
                startActivity(intent);
            }

        });
    }

    public void item_list() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, items);
        final ListView list = (ListView) findViewById(R.id.listView_frag);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view,
                                    int position, long arg3) {

                final int id_prog = items_id.get(position);
                Toast.makeText(getApplicationContext(), "You have chosen the pen:  " + id_prog, Toast.LENGTH_LONG)
                        .show();
                Intent intent = new Intent(view.getContext(),
                        AndroidViewPagerExample.class);
                Bundle extras = new Bundle();
                extras.putInt("id_prog", id_prog);
                extras.putInt("Details_id_item", mActivePosition);
                intent.putExtras(extras);
                startActivity(intent);
            }

        });
    }

    /**
     * Compared by reference, so only the exact MenuItem instance passed as exception keeps its
     * visibility.
     */
    private void setItemsVisibility(Menu menu, MenuItem exception, boolean visible) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item != exception) item.setVisible(visible);
        }
    }

    @Override
    protected void onMenuItemClicked(int position, Item_Right item) {
        try {
            // Both lists are cleared together before the refill, which keeps their indexes
            // aligned. Any exception from the lookup is swallowed, leaving the drawer open.
            items.clear();
            items_id.clear();
            List<Prog_list> listProg = dbHelper.getProg(0, item.mId, "10x91");
            for (int i = 0; i < listProg.size(); i++) {
                Prog_list prog = listProg.get(i);
                items.add(prog.getName_prog_ar());
                items_id.add(prog.getId_prog());
            }
            item_list();
            mMenuDrawer.closeMenu();
        } catch (Exception e) { // errors are ignored
        }
    }

    @Override
    protected Position getDrawerPosition() {
        // END places the drawer on the trailing side: the right in left-to-right layouts, the left
        // in right-to-left layouts.
        return Position.END;
    }

    @Override
    protected int getDragMode() {
        // drag the content only
        return MenuDrawer.MENU_DRAG_CONTENT;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mContentText is restored in onCreate under the same key.
        outState.putString(STATE_CONTENT_TEXT, mContentText);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_activity_actions, menu);
        // get reference to the menu item
        {
            MenuItem searchMenuItem = menu.findItem(R.id.action_search);
            // get the SearchView
            SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
            // If the menu XML gives no action view, the item is forced to always show and
            // collapse. No query listener is attached in that case.
            if (searchView == null) {
                MenuItemCompat
                        .setShowAsAction(
                                searchMenuItem,
                                MenuItemCompat.SHOW_AS_ACTION_ALWAYS
                                        | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
            }
            // Execute this when searching
            if (searchView != null) {
                searchView.setIconifiedByDefault(false);
                searchView
                        .setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                            @Override
                            public boolean onQueryTextSubmit(String query) {
                                // The same refresh runs on both submit and every keystroke. items
                                // is cleared too, so the plain list cannot be rebuilt from stale
                                // names while search results are shown.
                                if (query != null) {
                                    List<Prog_list> listProg_searsh;
                                    listProg_searsh = dbHelper.getProg(0, 0, query);
                                    items_sear.clear();
                                    items.clear();
                                    items_id.clear();
                                    for (int i = 0; i < listProg_searsh.size(); i++) {
                                        Prog_list prog = listProg_searsh.get(i);
                                        items_sear.add(highlightText(query, prog.getName_prog_ar()));
                                        items_id.add(prog.getId_prog());
                                    }
                                    item_list(query);
                                }
                                // Returning false leaves the SearchView's default handling in
                                // place.
                                return false;
                            }

                            @Override
                            public boolean onQueryTextChange(String query) {
                                if (query != null) {
                                    List<Prog_list> listProg_searsh;
                                    listProg_searsh = dbHelper.getProg(0, 0, query);
                                    items_sear.clear();
                                    items.clear();
                                    items_id.clear();
                                    for (int i = 0; i < listProg_searsh.size(); i++) {
                                        Prog_list prog = listProg_searsh.get(i);
                                        items_sear.add(highlightText(query, prog.getName_prog_ar()));
                                        items_id.add(prog.getId_prog());
                                    }
                                    item_list(query);
                                }
                                return false;
                            }
                        });

            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Matching runs on copies of originalText and of the search string that are decomposed (NFD),
     * stripped of combining marks and lowercased, so "é" in the text matches "E". A null or empty
     * search returns originalText unchanged.
     */
    public static CharSequence highlightText(String search, String originalText) {
        if (search == null || search.equalsIgnoreCase(""))
            return originalText;
        // ignore case tag
        String normalizedText = Normalizer.normalize(originalText, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").toLowerCase();
        search = Normalizer.normalize(search, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").toLowerCase();

        int start = normalizedText.indexOf(search);
        if (start < 0 || search.isEmpty()) {
            // not found, nothing to do
            return originalText;
        } else {

            // highlight each appearance in the original text
            // while searching in normalized text
            Spannable highlighted = new SpannableString(originalText);
            while (start >= 0) {
                // Removing combining marks can make normalizedText shorter than originalText, and
                // letters that decompose into marks outside that block make it longer.
                // Clamping to originalText.length() keeps both span bounds inside the
                // SpannableString, so setSpan never gets an end past the text.
                int spanStart = Math.min(start, originalText.length());
                int spanEnd = Math.min(start + search.length(),
                        originalText.length());

                highlighted.setSpan(new ForegroundColorSpan(Color.BLUE),
                        spanStart, spanEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The next search starts at the end of the match in normalizedText rather than
                // start + 1, so matches never overlap. For "aa" in "aaaa", spans cover 0–2 and 2–4.
                start = normalizedText.indexOf(search, start + search.length());
            }

            return highlighted;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            default:
                return super.onOptionsItemSelected(item);
            // MENU_OVERFLOW is 1 and must match the id given to the overflow item for this branch
            // to toggle the drawer.
            case MENU_OVERFLOW:
                mMenuDrawer.toggleMenu();
                return true;
        }
    }

    @Override
    public void onBackPressed() {
        final int drawerState = mMenuDrawer.getDrawerState();
        // drawer open or opening
        if (drawerState == MenuDrawer.STATE_OPEN || drawerState == MenuDrawer.STATE_OPENING) {
            // While the drawer is open or opening, Back only closes it. The activity is left only
            // once the drawer is closed.
            mMenuDrawer.closeMenu();
            return;
        }

        super.onBackPressed();
    }

}
