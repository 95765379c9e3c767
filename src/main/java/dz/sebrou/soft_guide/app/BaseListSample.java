/*
 * Prepares the database, then attaches the drawer and fills it from the database, all inside
 * onCreate. The drawer's position and drag mode come from the subclass hooks, and so does the
 * handling of a chosen row. A click updates two active positions, the activity's and the
 * adapter's, before the subclass is told. Subclasses and tests read mMenuDrawer, mAdapter,
 * mActivePosition and dbHelper directly, so these fields are shared state rather than private
 * details.
 */
package dz.sebrou.soft_guide.app;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solmenix.Category_prog;
import com.solmenix.DatabaseHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.Position;

/**
 * Base of the screens with a menu drawer: prepares the database and lists the root categories in
 * the drawer, one Item_Right each; a chosen item goes to onMenuItemClicked.
 */
public abstract class BaseListSample extends AppCompatActivity {

    /**
     * Log tag for a failed database preparation, the only thing logged here.
     */
    private static final String TAG = "BaseListSample";

    /**
     * Attached in onCreate. Its menu view is the ListView of root categories, which tests reach
     * through getMenuView.
     */
    protected MenuDrawer mMenuDrawer;

    protected MenuAdapter mAdapter;

    /**
     * Last drawer row clicked, starting at 0. The adapter keeps its own copy, starting at -1, so
     * the two differ until the first click.
     */
    protected int mActivePosition = 0;

    /**
     * Package-private so code and tests in this package can insert and read favourites through the
     * same helper the screen uses.
     */
    DatabaseHelper dbHelper = null;

    @Override
    protected void onCreate(Bundle inState) {
        super.onCreate(inState);
        // The database file lives under the app's files directory. The tests look for sof.db3
        // there.
        dbHelper = new DatabaseHelper(this, getFilesDir().getAbsolutePath());
        // A failed preparation is only logged. onCreate goes on and builds the drawer from
        // whatever the helper then reads.
        try {
            dbHelper.prepareDatabase();
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        }

        // The two hooks are called from inside this onCreate. An override therefore can't rely on
        // fields the subclass assigns after its own call to super.onCreate.
        mMenuDrawer = MenuDrawer.attach(this, MenuDrawer.Type.BEHIND, getDrawerPosition(), getDragMode());

        List<Item_Right> items = new ArrayList<Item_Right>();
        // Both arguments are the same constant. On a freshly copied database this yields three
        // root categories. Each becomes a row with the same icon, its name and its id.
        for (Category_prog category : dbHelper.getCategory(10121991, 10121991)) {
            items.add(new Item_Right(R.drawable.ic_school_indigo_a700_48dp, category.getName(), category.getId()));
        }
        mAdapter = new MenuAdapter(items);

        ListView list = new ListView(this);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Order matters: store the position, let the adapter redraw the highlight, then
                // hand the row's item to the subclass.
                mActivePosition = position;
                mAdapter.setActivePosition(position);
                // getItem returns Object, so the cast relies on the adapter holding only
                // Item_Right values.
                onMenuItemClicked(position, (Item_Right) mAdapter.getItem(position));
            }
        });
        mMenuDrawer.setMenuView(list);
    }

    /**
     * Called after the highlight is updated, with the clicked row and its Item_Right.
     */
    protected abstract void onMenuItemClicked(int position, Item_Right item);

    protected abstract Position getDrawerPosition();

    protected abstract int getDragMode();

    /**
     * The drawer's rows; the active one is shown lighter.
     */
    protected class MenuAdapter extends BaseAdapter {

        /**
         * The list built in onCreate, kept by reference, not copied.
         */
        private final List<Item_Right> mItems;

        /**
         * -1 matches no row, so nothing is highlighted before the first setActivePosition.
         */
        private int mActivePosition = -1;

        MenuAdapter(List<Item_Right> items) {
            mItems = items;
        }

        public void setActivePosition(int activePosition) {
            mActivePosition = activePosition;
            // Makes the ListView rebind its rows, so the old row loses its background and the new
            // one gains it.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions; the category id travels inside the Item_Right instead.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is. The cast assumes menu_row_item's root view is a
            // TextView.
            TextView v = (TextView) convertView;
            if (v == null) {
                v = (TextView) LayoutInflater.from(BaseListSample.this).inflate(R.layout.menu_row_item, parent, false);
            }
            Item_Right item = mItems.get(position);
            v.setText(item.mTitle);
            // The icon goes at the end side: the right in left-to-right layouts and the left in
            // right-to-left ones.
            v.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, item.mIconRes, 0);
            // 0x40FFFFFF is white at alpha 0x40, about a quarter opaque, which lightens the active
            // row; every other row is reset to transparent because rows are recycled.
            v.setBackgroundColor(position == mActivePosition ? 0x40FFFFFF : Color.TRANSPARENT);
            return v;
        }
    }
}
