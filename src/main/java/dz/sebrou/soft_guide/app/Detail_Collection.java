package dz.sebrou.soft_guide.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solmenix.DatabaseHelper;
import com.solmenix.Prog_list;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Shows one programme's details, looked up by the "id_prog" extra, above a pager of numbered
 * placeholder pages.
 */
public class Detail_Collection extends FragmentActivity {
	DemoCollectionPagerAdapter mDemoCollectionPagerAdapter;
	ViewPager mViewPager;
	DatabaseHelper dbHelper = null;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collection_demo);
		mDemoCollectionPagerAdapter = new DemoCollectionPagerAdapter(
				getSupportFragmentManager());

		// getActionBar is the framework action bar; the Up button it enables is handled in
		// onOptionsItemSelected.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		mViewPager = (ViewPager) findViewById(R.id.pager);
		mViewPager.setAdapter(mDemoCollectionPagerAdapter);

		dbHelper = new DatabaseHelper(this, getFilesDir().getAbsolutePath());
		/** Prepare the database. * */
		try {
			// A failed preparation is ignored, and the query below still runs against whatever
			// database is there.
			dbHelper.prepareDatabase();
		} catch (IOException ioe2) {
		}
		/*
		 * Get Value
		 */
		// get Intent, should contain the passed value
		Intent intent = getIntent();

		// Requires the launching intent to carry extras; with none, the getInt call below throws.
		Bundle extras = intent.getExtras();
		/*
		 * This is the declaration of the ID passed
		 */
		Integer id_P = extras.getInt("id_prog");
		List<Prog_list> myListOfProgrmmes = dbHelper.getProg(id_P, 0, "10x91");
		// Assumes the query returns at least one programme; an empty list throws here.
		Prog_list selectedProg = myListOfProgrmmes.get(0);

		// code to find the ImageView
		ImageView prog_img = (ImageView) findViewById(R.id.prog_img);

		// code to set up the image selected

		// The asset path is images_prog/<id>.<image>; for example, id 5 with image "png" opens
		// images_prog/5.png. A missing file leaves the default image and the rest still loads.
		try (InputStream image = getAssets()
				.open("images_prog/" + selectedProg.getId_prog() + "."
						+ selectedProg.getImage_prog())) {
			prog_img.setImageDrawable(Drawable.createFromStream(image, null));
		} catch (IOException ex) {
		}

		// code to set up the description text
		TextView tit_descript_prog = (TextView) findViewById(R.id.tit_descript_prog);
		TextView view_descript_prog = (TextView) findViewById(R.id.view_descript_prog);
		view_descript_prog.setText(String.valueOf(selectedProg
				.getDescript_prog_ar()));

		// Titles use size 150, bodies 60 and the name 100; overrideFonts applies these to every
		// TextView inside the given view.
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

	/**
	 * Recursively sets the font and size on every TextView under v. The size string, such as
	 * "60dp", fails to parse, and the exception is swallowed, so the text size is not changed.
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

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// This is called when the Home (Up) button is pressed
			// in the Action Bar.
			Intent parentActivityIntent = new Intent(this, MainActivity.class);
			// When this activity was started from another task, Up builds a new back stack that
			// holds MainActivity.
			if (NavUtils.shouldUpRecreateTask(this, parentActivityIntent)) {
				// This activity is NOT part of this app's task, so create a new
				// task
				// when navigating up, with a synthesized back stack.
				TaskStackBuilder.from(this)
						// Add all of this activity's parents to the back stack
						.addNextIntent(parentActivityIntent)
						// Navigate up to the closest parent
						.startActivities();
				finish();
			} else {
				// This activity is part of this app's task, so simply
				// navigate up to the logical parent activity.
				NavUtils.navigateUpTo(this, parentActivityIntent);
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Builds a fresh fragment for each page of a fixed 100-page collection;
	 * FragmentStatePagerAdapter keeps only the state of pages that are off screen.
	 */
	public static class DemoCollectionPagerAdapter extends
			FragmentStatePagerAdapter {
		public DemoCollectionPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int i) {
			Fragment fragment = new DemoObjectFragment();
			Bundle args = new Bundle();
			// Page numbers are 1-based, so position 0 shows 1.
			args.putInt(DemoObjectFragment.ARG_OBJECT, i + 1); // Our object is
																// just an
																// integer
			args.putInt("prog_name", i + 1);

			fragment.setArguments(args);
			return fragment;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return "OBJECT " + (position + 1);
		}

		@Override
		public int getCount() {
			return 100;
		}
	}

	// Instances of this class are fragments representing a single
	// object in our collection.
	public static class DemoObjectFragment extends Fragment {
		public static final String ARG_OBJECT = "object";

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			// The last two arguments ensure LayoutParams are inflated
			// properly.

			View rootView = inflater.inflate(
					R.layout.fragment_collection_object, container, false);

			// Arguments are always set by getItem, so they are not null here.
			Bundle args = getArguments();
			((TextView) rootView.findViewById(android.R.id.text1)).setText(Integer
					.toString(args.getInt(ARG_OBJECT)));
			((TextView) rootView.findViewById(R.id.tit_name_prog))
					.setText(Integer.toString(args.getInt("prog_name")));

			return rootView;
		}
	}
}
