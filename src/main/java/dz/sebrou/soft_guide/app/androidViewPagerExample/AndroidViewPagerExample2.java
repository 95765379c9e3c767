/*
 * Shows info rows as swipeable pages for the category id in the "id_parent_info" extra. onCreate
 * queries getinfo in two modes, stores each page's HTML in current_info_html, hands both lists to
 * MyPagerAdapter, which builds one FragmentViewPager2 per page, then selects the page of the first
 * category row. getDefaultShareIntent turns a stored page's HTML into plain text for sharing. Back
 * either closes an open drawer or shows a dialog that rotates through four promotions, one per
 * press, counted in shared preferences.
 */
package dz.sebrou.soft_guide.app.androidViewPagerExample;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solmenix.DatabaseHelper;

import dz.sebrou.soft_guide.app.R;
import dz.sebrou.soft_guide.app.info_generale;

import java.util.ArrayList;
import java.util.List;

import net.simonvt.menudrawer.MenuDrawer;

/**
 * Pages through every info row, opening on the first one under the category named by the
 * "id_parent_info" extra.
 */
public class AndroidViewPagerExample2 extends AppCompatActivity {

	DatabaseHelper dbHelper = null;

	/**
	 * Index of the page selected in onCreate.
	 */
	public Integer current_item;

	Integer Details_id_item;
	String actionbar_title;


	public ShareActionProvider mShareActionProvider;
	WebView webView = null;
	final boolean[] flag = {false};
	/**
	 * Index pos holds the HTML of page pos; getDefaultShareIntent reads it by page position.
	 */
	public List<String> current_info_html = new ArrayList<String>();
	protected MenuDrawer mMenuDrawer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_frag);
		dbHelper = new DatabaseHelper(this, getFilesDir().getAbsolutePath());

		Bundle extras = getIntent().getExtras();
		// Bundle.getInt returns 0 when the key is absent.
		Integer id_info = extras.getInt("id_parent_info");
		if (extras.containsKey("Details_id_item")) {
			Details_id_item  = extras.getInt("Details_id_item");
		}
		current_info_html.clear();
		// Mode 1 returns the info rows under this category; the first one is opened. get(0) throws
		// if it returns nothing.
		List<info_generale> infos_parent = dbHelper.getinfo(id_info,1);
		info_generale info = infos_parent.get(0);
		String actionbar_t = info.getInfo_html();

		
		
		// Every info row becomes a page. Their HTML is stored in the same order, so
		// getDefaultShareIntent(pos) matches page pos.
		List<info_generale> infos_all = dbHelper.getinfo(id_info,0);
			for (int i=0; i < infos_all.size(); i++) {
				info_generale   info_page = infos_all.get(i);
				current_info_html.add(info_page.getInfo_html());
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

		// Without "id_parent_info" no adapter is set, so the pager has no pages.
		if (extras != null) {
			if (extras.containsKey("id_parent_info")) {
				if (extras.containsKey("searchtext") && extras.getString("searchtext") != null) {
					String  searchtext = extras.getString("searchtext");
					pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(),infos_parent, infos_all,searchtext));
				}else {
					// Without a non-null "searchtext", a fixed string is passed to the fragments
					// instead.
					pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(),infos_parent, infos_all,"10x91"));
				}
			}
		}

		// Selects the page whose id equals that first row's id. Without a match the pager stays
		// on page 0 and current_item stays null.
		for(int i =0;i<infos_all.size();i++ ){
			if(infos_all.get(i).getId_info()==info.getId_info()){
				pager.setCurrentItem(i);
				current_item=i;
			}
		}


	}


	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		switch (item.getItemId()) {
		// Respond to the action bar's Up/Home button
		case android.R.id.home:
			finish();
			return true;

		}
		return super.onOptionsItemSelected(item);
	}

	// Builds a plain-text share intent from the page at the given position
	public Intent getDefaultShareIntent(int pos){
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, "SUBJECT");

		Spanned spanned = Html.fromHtml(current_info_html.get(pos));
		intent.putExtra(Intent.EXTRA_TEXT,spanned.toString());
		return intent;

	}


	boolean doubleBackToExitPressedOnce=false;
	private class MyPagerAdapter extends FragmentPagerAdapter {
		/**
		 * fallback is the mode-1 category list and pages the mode-0 list, as passed from onCreate.
		 */
		List<info_generale> fallback,pages;
		String searchtext;

		public MyPagerAdapter(final FragmentManager fm,List<info_generale> fallback,List<info_generale> pages,String searchtext)
		{
			super(fm);
			 this.fallback = fallback;
			 this.pages = pages;
			this.searchtext = searchtext;

		}

		@Override
		public Fragment getItem(final int position) {
			for (int i=0; i<pages.size();i++)
			{
				info_generale info = pages.get(i);
				String info_html = info.getInfo_html();
				Integer infoid = info.getId_info();
				Integer id_parent = info.getId_parent();

				if (position ==i) {

					// The fragment receives the page index plus the row's own id and parent id.
					return  FragmentViewPager2.newInstance(info_html, searchtext, i , infoid, id_parent);
				}

			}

			// The first fallback row is the same row onCreate uses to pick the starting page.
			info_generale info = fallback.get(0);
			String info_html = info.getInfo_html();
			Integer infoId = info.getId_info();
			Integer id_parent = info.getId_parent();

			// Past the end of pages, the first row of fallback is used with the requested position.
			return  FragmentViewPager2.newInstance(info_html, searchtext,  position , infoId, id_parent);


		}

		@Override
		public int getCount() {
			// Page count follows the mode-0 list, so positions run from 0 to its size minus 1.
			return pages.size();
		}

	}

	@Override
	public void onBackPressed() {
		// If a drawer is open or opening, back only closes it. Otherwise back shows the
		// promotion dialog; this screen attaches no drawer.
		int drawerState = mMenuDrawer == null ? MenuDrawer.STATE_CLOSED : mMenuDrawer.getDrawerState();
		if (drawerState == MenuDrawer.STATE_OPEN || drawerState == MenuDrawer.STATE_OPENING) {
			mMenuDrawer.closeMenu();

		}else{
			// "liked" in the "likedorlater" preferences picks the promotion and defaults to 0.
			// Each press stores the next value: 0 becomes 1, 1 becomes 2, 2 becomes 3, and any
			// other value shows the fourth promotion and resets to 0, so four presses cycle back
			// to the start.
			int likedalready = getSharedPreferences("likedorlater", MODE_PRIVATE).getInt("liked", 0);
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.dialoglikelater);
			// set the custom dialog components - text, image and button
			final ImageButton yesbtm= (ImageButton) dialog.findViewById(R.id.yesbtn);
			final ImageButton nobtm= (ImageButton) dialog.findViewById(R.id.nobtn);
			final ImageButton btnads= (ImageButton) dialog.findViewById(R.id.btnads);
			TextView notextbtn= (TextView) dialog.findViewById(R.id.notextbtm);
			TextView yestextbtm= (TextView) dialog.findViewById(R.id.yestextbtm);
			TextView text= (TextView) dialog.findViewById(R.id.texttop);

			String fontPath = "fonts/TRADBD.ttf";

			// The typeface is loaded from the assets on every back press and applied to the three
			// text views below.
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);


			String urlapp = null;
			if (likedalready == 0) {
				text.setText("كهرباء منزلية و صناعية !!");
				btnads.setBackgroundResource(R.drawable.kahrabaads);
				SharedPreferences.Editor editor2 = getSharedPreferences("likedorlater", MODE_PRIVATE).edit();
				editor2.putInt("liked", 1).apply();
				urlapp="https://play.google.com/store/apps/details?id=com.example.KahrabaMS";

			}else if (likedalready == 1) {

				text.setText("لعبة ثقافية ترفهية !!");
				btnads.setBackgroundResource(R.drawable.nobdads);
				SharedPreferences.Editor editor2 = getSharedPreferences("likedorlater", MODE_PRIVATE).edit();
				editor2.putInt("liked", 2).apply();
				urlapp="https://play.google.com/store/apps/details?id=nobda.android.crosswords";

			}else if (likedalready == 2) {
				text.setText("تحدث 7 لغات !!");
				btnads.setBackgroundResource(R.drawable.speaksevenlang);
				SharedPreferences.Editor editor2 = getSharedPreferences("likedorlater", MODE_PRIVATE).edit();
				editor2.putInt("liked", 3).apply();
				urlapp="https://play.google.com/store/apps/details?id=com.speak7languages.talk";

			}else{
				text.setText("أساسيات الأردوينو !!");
				btnads.setBackgroundResource(R.drawable.arduinoads);
				SharedPreferences.Editor editor2 = getSharedPreferences("likedorlater", MODE_PRIVATE).edit();
				editor2.putInt("liked", 0).apply();
				urlapp="https://play.google.com/store/apps/details?id=com.example.arduino";
			}

			// A final copy is needed because the anonymous click listener captures it.
			final String  finalUrlapp = urlapp;

			// Opens the store page chosen for this press through an ACTION_VIEW intent.
			btnads.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrlapp)));




				}
			});
			text.setTypeface(tf);
			text.setTextSize(22);
			text.setTextColor(Color.parseColor("#FFFFFF"));
			notextbtn.setTypeface(tf);
			notextbtn.setTextSize(20);
			notextbtn.setTextColor(Color.parseColor("#FFFFFF"));
			yestextbtm.setTypeface(tf);
			yestextbtm.setTextSize(20);
			yestextbtm.setTextColor(Color.parseColor("#FFFFFF"));



			// if button is clicked, close the custom dialog
			yesbtm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The rating page is started inside runOnUiThread, so the intent is launched
					// from the UI thread even though this code runs on a new thread.
					new Thread() {
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {

									Uri tUri = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer");

									Intent rateIntent = new Intent(Intent.ACTION_VIEW, tUri );

									startActivity(rateIntent);
								}
							});

							// dismiss the dialog
							dialog.dismiss();
						}
					}.start();
				}

			});

			// Choosing "no" is the only path here that finishes the activity; a plain back press
			// only shows the dialog.
			nobtm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
					finish();

				}
			});


			// A transparent window background lets only the layout's own background show around
			// the dialog content.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			// onBackPressed never calls the superclass, so the activity stays open until a dialog
			// button finishes it.
			dialog.show();
		}

	}






}
