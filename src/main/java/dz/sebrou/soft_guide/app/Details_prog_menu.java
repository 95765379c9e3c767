/*
 * Shows the details of one programme inside a menu drawer that opens from the end edge. onCreate
 * reads the programme id from the launching intent, prepares the database and loads the first
 * matching record. It then fills the image and five title and value pairs, passing each view
 * through overrideFonts. Picking a drawer item opens RightDrawerSample with that item's id. The
 * action bar adds a search field and a drawer toggle, and Back closes an open drawer before
 * leaving. mMenuDrawer is used right after super.onCreate, so BaseListSample must have set it up
 * by then.
 */
package dz.sebrou.soft_guide.app;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import com.solmenix.DatabaseHelper;
import com.solmenix.Prog_list;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.Position;

/**
 * Displays the details of a programme with a menu drawer on the end side.
 */

public class Details_prog_menu extends BaseListSample {

	/**
	 * Bundle key under which mContentText is saved in onSaveInstanceState and read back in
	 * onCreate.
	 */
	private static final String STATE_CONTENT_TEXT = "net.simonvt.menudrawer.samples.RightDrawerSample.contentText";
	private String mContentText;
	DatabaseHelper dbHelper = null;

	@Override
	protected void onCreate(Bundle inState) {
		super.onCreate(inState);
		if (inState != null) {
			mContentText = inState.getString(STATE_CONTENT_TEXT);
		}
		mMenuDrawer.setContentView(R.layout.activity_details_prog);

		// A failure to prepare the database is ignored, so the query below runs against whatever
		// the database holds.
		dbHelper = new DatabaseHelper(this, getFilesDir().getAbsolutePath());
		/** Prepare the database. **/
		try {
			dbHelper.prepareDatabase();

		} catch (IOException ioe2) {
		}
		/*
		 * Get Value
		 */
		// get Intent, should contain the passed value
		Intent intent = getIntent();

		// getExtras returns null when the intent carries no extras, which makes the next line
		// throw; a missing id_prog reads as 0.
		Bundle extras = intent.getExtras();
		/*
		 * This is the declaration of the ID passed
		 */
		Integer id_P = extras.getInt("id_prog");
		List<Prog_list> myListOfProgrmmes = dbHelper.getProg(id_P, 0, "10x91");
		// Only the first record of the result is used; an empty result throws here.
		Prog_list selectedProg = myListOfProgrmmes.get(0);

		// code to find the ImageView
		ImageView prog_img = (ImageView) findViewById(R.id.prog_img);

		// code to set up the image selected

		try (InputStream image = getAssets()
				.open("images_prog/" + selectedProg.getId_prog() + "."
						+ selectedProg.getImage_prog())) {
			prog_img.setImageDrawable(Drawable.createFromStream(image, null));
		} catch (IOException ex) {
			// As in Detail_Collection, a missing image asset leaves the default image and the
			// text fields below are still filled.
		}

		// code to set up the description text
		TextView tit_descript_prog = (TextView) findViewById(R.id.tit_descript_prog);
		TextView view_descript_prog = (TextView) findViewById(R.id.view_descript_prog);
		view_descript_prog.setText(String.valueOf(selectedProg
				.getDescript_prog_ar()));

		// Title views get 150 and value views 60, except the programme name value, which gets 100.
		overrideFonts(this, tit_descript_prog, 150);
		overrideFonts(this, view_descript_prog, 60);

		// code to set up the license
		TextView tit_license = (TextView) findViewById(R.id.tit_license);
		TextView view_license = (TextView) findViewById(R.id.view_license);
		view_license.setText(String.valueOf(selectedProg.getLicense_prog()));

		overrideFonts(this, tit_license, 150);
		overrideFonts(this, view_license, 60);

		// code to set up the prog name
		TextView tit_name_prog = (TextView) findViewById(R.id.tit_name_prog);
		TextView view_name_prog = (TextView) findViewById(R.id.view_name_prog);
		view_name_prog.setText(String.valueOf(selectedProg.getName_prog_ar()));

		overrideFonts(this, tit_name_prog, 150);
		overrideFonts(this, view_name_prog, 100);

		// code to set up the prog os
		TextView tit_os_prog = (TextView) findViewById(R.id.tit_os_prog);
		TextView view_os_prog = (TextView) findViewById(R.id.view_os_prog);
		view_os_prog.setText(String.valueOf(selectedProg.getOs_prog()));

		overrideFonts(this, tit_os_prog, 150);
		overrideFonts(this, view_os_prog, 60);

		// code to set up the prog website
		TextView tit_website = (TextView) findViewById(R.id.tit_website);
		TextView view_website = (TextView) findViewById(R.id.view_website);
		view_website.setText(String.valueOf(selectedProg.getWebsite_prog()));

		overrideFonts(this, tit_website, 150);
		overrideFonts(this, view_website, 60);
	}

	@Override
	protected void onMenuItemClicked(int position, Item_Right item) {
		// The clicked item's mId is passed on as Details_id_item, and the drawer is closed once
		// the new activity has been started.
		Intent intent = new Intent(this, RightDrawerSample.class);
		intent.putExtra("Details_id_item", item.mId);

		startActivityForResult(intent, 0);
		mMenuDrawer.closeMenu();

	}

	@Override
	protected Position getDrawerPosition() {
		return Position.END;
	}

	@Override
	protected int getDragMode() {
		// Dragging moves the content only.
		return MenuDrawer.MENU_DRAG_CONTENT;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(STATE_CONTENT_TEXT, mContentText);
	}

	/**
	 * Walks the view tree depth first and sets the Hacen_tun typeface on every TextView leaf. Each
	 * recursive call has its own try, so a failure on one view is swallowed and its siblings are
	 * still processed.
	 */
	private void overrideFonts(final Context context, final View v, int sizeSP) {
		try {
			if (v instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) v;
				for (int i = 0; i < vg.getChildCount(); i++) {
					View child = vg.getChildAt(i);
					overrideFonts(context, child, sizeSP);
				}
			} else if (v instanceof TextView) {
				((TextView) v).setTypeface(Typeface.createFromAsset(
						context.getAssets(), "fonts/Hacen_tun.ttf"));
				((TextView) v)
						.setTextSize(Float.parseFloat(sizeSP + "" + "dp"));
			}

		} catch (Exception e) {
		}
	}

	/****************************** Code to set the search bar ***************************************/

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Place an action bar item for searching.
		MenuItem toggleItem = menu.add(Menu.NONE, R.id.search_hint, Menu.NONE, "Search");
		// The action view comes from collapsible_edittext, whose root must be an androidx
		// SearchView or the cast below fails.
		toggleItem.setActionView(R.layout.collapsible_edittext);
		MenuItemCompat.setShowAsAction(toggleItem,
				MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW
						| MenuItem.SHOW_AS_ACTION_ALWAYS);
		// The item added above carries R.id.search_hint, so its SearchView is the one found.
		MenuItem searchItem = menu.findItem(R.id.search_hint);
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

		SearchView searchView = (SearchView) MenuItemCompat
				.getActionView(searchItem);

		// Without a search service, the SearchView gets no searchable info.
		searchView.setSearchableInfo(searchManager != null ? searchManager
				.getSearchableInfo(getComponentName()) : null);
		// Both callbacks only show the query text in a toast and return false, so the SearchView
		// still carries out its default handling.
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String s) {
				Toast.makeText(Details_prog_menu.this, s, Toast.LENGTH_SHORT).show();
				return false;
			}

			@Override
			public boolean onQueryTextChange(String s) {
				Toast.makeText(Details_prog_menu.this, String.valueOf(s),
						Toast.LENGTH_SHORT).show();
				return false;
			}
		});

		MenuItemCompat.setActionView(toggleItem, searchView);

		// A second item with id MENU_OVERFLOW shows the drawer icon; onOptionsItemSelected toggles
		// the drawer when it is tapped.
		MenuItem item = menu.add(Menu.NONE, MENU_OVERFLOW, Menu.NONE, null);
		item.setIcon(R.drawable.ic_drawer);

		MenuItemCompat.setShowAsAction(item,
				MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	private static final int MENU_OVERFLOW = 1;

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == MENU_OVERFLOW) {
			mMenuDrawer.toggleMenu();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// Back first closes the drawer when it is open or still opening; in any other drawer state
		// the activity handles Back normally.
		final int drawerState = mMenuDrawer.getDrawerState();
		if (drawerState == MenuDrawer.STATE_OPEN
				|| drawerState == MenuDrawer.STATE_OPENING) {
			mMenuDrawer.closeMenu();
			return;
		}

		super.onBackPressed();
	}

}
