/*
 * Shows the programs of one category as swipeable pages, opening on the program whose id arrives
 * in the "id_prog" extra. onCreate loads that program's row, uses its category id to load every
 * program in the category, and copies their names, descriptions and ids into the current_* lists.
 * Both row lists then go to MyPagerAdapter, which builds one FragmentViewPager per page. The pager
 * is moved to the requested program's page, and the action bar gets a search heading or the
 * category name. The Up button finishes the activity.
 */
package dz.sebrou.soft_guide.app.androidViewPagerExample;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solmenix.Category_prog;
import com.solmenix.DatabaseHelper;
import com.solmenix.Prog_list;

import dz.sebrou.soft_guide.app.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AndroidViewPagerExample extends AppCompatActivity {

	/**
	 * Created in onCreate with the app's files directory path; every database query in this
	 * activity goes through it.
	 */
	DatabaseHelper dbHelper = null;

	/**
	 * Index of the opened program's page, set by the selection loop in onCreate.
	 */
	public Integer current_item;

	public Integer id_parent;
	Integer Details_id_item;

	private String searchtext;

	/**
	 * These three lists run in parallel: index i in each belongs to page i, filled from cat_progs
	 * in the order it was returned.
	 */
	public List<String> current_name_prog_ar = new ArrayList<String>();
	public List<String> current_descript_prog = new ArrayList<String>();
	public List<Integer> current_id_prog = new ArrayList<Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main_frag);
		dbHelper = new DatabaseHelper(this, getFilesDir().getAbsolutePath());


		Bundle extras = getIntent().getExtras();

		// Bundle.getInt returns 0 when the key is absent, so a missing "id_prog" queries with id
		// 0.
		Integer id_prog = extras.getInt("id_prog");

		if (extras.containsKey("Details_id_item")) {
			Details_id_item  = extras.getInt("Details_id_item");
		}
		// Emptied before filling so the lists hold only this category's programs, keeping each
		// index aligned with its page.
		current_name_prog_ar.clear();
		current_descript_prog.clear();
		current_id_prog.clear();


		// Queried by program id with 0 as the category argument; list_p.get(0) throws if no row
		// comes back.
		List<Prog_list> list_p	= dbHelper.getProg(id_prog, 0, "10x91");

		Prog_list prog_l = list_p.get(0);
		Integer id_cat = prog_l.getId_cat();

		// Same query with 0 as the program id and the category id set; the result becomes the page
		// list.
		List<Prog_list> cat_progs = dbHelper.getProg(0,id_cat,"10x91");
if (!cat_progs.isEmpty()) {
			for (int i=0; i < cat_progs.size(); i++) {
				Prog_list  prog = cat_progs.get(i);
				current_name_prog_ar.add(prog.getName_prog_ar());
				current_descript_prog.add(prog.getDescript_prog_ar());
				current_id_prog.add(prog.getId_prog());
			}
		}


		final ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(final int state) {
			}

			@Override
			public void onPageScrolled(final int position,
									   final float positionOffset, final int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(final int position) {
			}

		});


		if (extras != null)
		{
			if (extras.containsKey("searchtext") && extras.getString("searchtext") != null)
			{



				searchtext =  extras.getString("searchtext");
				// list_p is the adapter's fallback and cat_progs its pages; searchtext is handed
				// to every page fragment.
				pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(),list_p,cat_progs,searchtext));

			}else 	{
				// Without a non-null "searchtext", the same fixed string given to getProg is
				// passed to the fragments instead.
				searchtext = "10x91";
				pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(),list_p,cat_progs,searchtext));
			}
		}

		// If no page matches, current_item stays null and the pager stays on page 0. If an id
		// repeats, the last match wins.
		for(int i =0;i<cat_progs.size();i++ ){
			if(cat_progs.get(i).getId_prog()==prog_l.getId_prog()){
				pager.setCurrentItem(i);
				current_item=i;
			}
		}


		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setHomeButtonEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);

			// The program's category id selects the category row; get(0) throws if the list is
			// empty.
			List<Category_prog>  category_progs = dbHelper.getCategory(prog_l.getId_cat(),10121991);

			Category_prog cat = category_progs.get(0);


			// Set only when an action bar exists, since this assignment sits inside that check.
			id_parent = prog_l.getId_cat();

			if (extras != null)
			{
				// The search heading is chosen whenever the key exists, even with a null value,
				// while the adapter above uses the value only when it is non-null.
				if (extras.containsKey("searchtext") )
				{
					actionBar.setTitle("البحث");
				}else{
					actionBar.setTitle(cat.getName());
				}
			}

		}


	}


	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// Only the Home/Up item is handled here; every other item goes to the superclass.
		switch (item.getItemId()) {

		// Respond to the action bar's Up/Home button
			case android.R.id.home:
				finish();
				return true;

		}
		return super.onOptionsItemSelected(item);
	}





	/**
	 * Builds one FragmentViewPager per entry of pages, falling back to the first row of fallback.
	 */
	private class MyPagerAdapter extends FragmentPagerAdapter {

		/**
		 * fallback holds the opened program's own rows and pages the whole category, in the order
		 * onCreate passed them.
		 */
		List<Prog_list> fallback,pages;
		String  searchtext;

		public MyPagerAdapter(final FragmentManager fm,List<Prog_list> fallback,List<Prog_list> pages,String searchtext )
		{
			super(fm);
			 this.fallback = fallback;
			 this.pages = pages;
			 this.searchtext =searchtext;
			
		}

		@Override
		public Fragment getItem(final int position) {
			// Walks pages up to the requested position. The asset and drawable lookups also run
			// for each entry before it, but only the entry at position is returned.
			for (int i=0; i<pages.size();i++)
			{
				Prog_list prog = pages.get(i);
				String name_prog_ar = prog.getName_prog_ar();
				String name_prog_en = prog.getName_prog_en();
				String descript_prog_ar = prog.getDescript_prog_ar();
				String license_prog = prog.getLicense_prog();
				String os_prog = prog.getOs_prog();
				String website_prog = prog.getWebsite_prog();
				Integer id_prog = prog.getId_prog();
				try {
					getAssets().open("images_prog/"+prog.getId_prog()+"."+prog.getImage_prog()).close();
				} catch (IOException e) {
					e.printStackTrace();
				}

				// getIdentifier returns 0 when no drawable named "prog_<id>" exists; for id 42 it
				// looks up "prog_42", and a 0 result is passed to the fragment as image_id.
				int image_id = getResources().getIdentifier("prog_"+prog.getId_prog(),"drawable",getPackageName());
				if (position ==i) {
					return FragmentViewPager.newInstance(name_prog_ar, name_prog_en, descript_prog_ar, license_prog, os_prog, website_prog, image_id, searchtext, id_prog);
				}

			}

			// This is reached only when position is past the end of pages, which getCount keeps
			// the pager from asking for.
			Prog_list prog = fallback.get(0);
			String name_prog_ar = prog.getName_prog_ar();
			String name_prog_en = prog.getName_prog_en();
			String descript_prog_ar = prog.getDescript_prog_ar();
			String license_prog = prog.getLicense_prog();
			String os_prog = prog.getOs_prog();
			String website_prog = prog.getWebsite_prog();
			Integer id_prog = prog.getId_prog();
			try {
				getAssets().open("images_prog/"+prog.getId_prog()+"."+prog.getImage_prog()).close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			int image_id = getResources().getIdentifier("prog_"+prog.getId_prog(),"drawable",getPackageName());

			Log.d("resID",String.valueOf(image_id));

			return FragmentViewPager.newInstance(name_prog_ar, name_prog_en, descript_prog_ar, license_prog, os_prog, website_prog, image_id, searchtext, id_prog);


		
		}

		@Override
		public int getCount() {
			// The pager asks only for positions 0 to pages.size() - 1; an empty category gives
			// zero pages.
			return pages.size();
		}

	}


}
