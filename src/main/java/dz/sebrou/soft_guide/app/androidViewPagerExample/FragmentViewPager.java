/*
 * Shows one program's Arabic name, English name and description, all passed in through the
 * argument bundle that newInstance builds. Unless the search text equals a fixed marker, every
 * case-insensitive match of it in each of the three texts gets a yellow background. onCreateView
 * copies the id and texts into fields, which the options menu code reads later. The menu's star
 * item reads and toggles a favourite row for the program id through DatabaseHelper, and the share
 * item sends the name and description as plain text.
 */
package dz.sebrou.soft_guide.app.androidViewPagerExample;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

import com.solmenix.DatabaseHelper;
import com.solmenix.Fav_list;

import dz.sebrou.soft_guide.app.R;

import java.util.List;
import java.util.Locale;

public class FragmentViewPager  extends Fragment {
/**
 * Set in onCreateOptionsMenu from the share item; null when that item has no action provider.
 */
public ShareActionProvider mShareActionProvider;
/**
 * These fields are filled in onCreateView and read later by the favourite handlers and
 * getDefaultShareIntent, so they are null until the view has been created.
 */
Integer id_prog;
String name_prog_ar,name_prog_en,descript_prog;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View v = inflater.inflate(R.layout.fragment_main_frag, container,
				false);
		setHasOptionsMenu(true);
		Context context = getActivity();
		// getArguments() is dereferenced directly, so the fragment must be created with arguments,
		// as newInstance does.
		id_prog = getArguments().getInt("id_prog");
		name_prog_ar = getArguments().getString("name_prog_ar");
		name_prog_en = getArguments().getString("name_prog_en");
		descript_prog = getArguments().getString("descript_prog");
		// When searchtext equals this literal the three texts are shown unchanged; any other value
		// is treated as a term to highlight.
		if ("10x91".equals(getArguments().getString("searchtext"))) {
			TextView textName = (TextView) v.findViewById(R.id.view_name_prog);
			textName.setText(getArguments().getString("name_prog_ar"));


			TextView textName_en = (TextView) v.findViewById(R.id.view_name_prog_en);
			textName_en.setText(getArguments().getString("name_prog_en"));

			TextView textdescr = (TextView) v.findViewById(R.id.view_descript_prog);
			textdescr.setText(getArguments().getString("descript_prog"));

	} else {
			TextView textName = (TextView) v.findViewById(R.id.view_name_prog);
			// In this branch searchtext must be non-null, since toLowerCase is called on it.
			String wordToSearch = getArguments().getString("searchtext").toLowerCase(
					Locale.getDefault());
			String nameText =getArguments().getString("name_prog_ar") ;
			// Matching runs on lowercased copies of the text and the term, while spans go on the
			// original text. String.valueOf turns a null name into the text "null".
			String orgTextLowerCase = String.valueOf(nameText).toLowerCase(
					Locale.getDefault());
			int index = orgTextLowerCase.indexOf(wordToSearch);

			// Case record not found
			if (index < 0 || wordToSearch.isEmpty()) {
				// An empty term also comes here: indexOf with an empty string returns the start
				// index, so the loop below would never move forward.
				textName.setText(nameText);
			} else {

				Spannable wordtoSpan = new SpannableString(nameText);
				// Example: name "Photo Editor" and term "o" give "photo editor", with matches at
				// 2, 4 and 10, so spans cover [2,3), [4,5) and [10,11); the search from 11 returns
				// -1 and ends the loop.
				while (index >= 0) {

					// Lowercasing can change the length of some characters, so indexes from the
					// lowercased copy are clamped to the original text's length before they are
					// used as span bounds.
					int start = Math.min(index, nameText.length());
					int end = Math.min(index + wordToSearch.length(),
							nameText.length());

					wordtoSpan.setSpan(new BackgroundColorSpan(Color.YELLOW),
							start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					// The next search starts at the end of this match in the lowercased copy, so
					// matches never overlap.
					index = orgTextLowerCase.indexOf(wordToSearch,
							index + wordToSearch.length());
				}

				textName.setText(wordtoSpan);
			}

			// The English name and then the description go through the same highlight steps, each
			// with its own lowercased copy.
			TextView textName_en = (TextView) v.findViewById(R.id.view_name_prog_en);
			String wordToSearch_en = getArguments().getString("searchtext").toLowerCase(
					Locale.getDefault());
			String nameText_en =getArguments().getString("name_prog_en") ;

			String orgTextLowerCase_en = String.valueOf(nameText_en).toLowerCase(
					Locale.getDefault());
			int index_en = orgTextLowerCase_en.indexOf(wordToSearch_en);

			// Case record not found
			if (index_en < 0 || wordToSearch_en.isEmpty()) {
				textName_en.setText(nameText_en);
			} else {

				Spannable wordtoSpan_en = new SpannableString(nameText_en);
				while (index_en >= 0) {

					int start_en = Math.min(index_en, nameText_en.length());
					int end_en = Math.min(index_en + wordToSearch_en.length(),
							nameText_en.length());

					wordtoSpan_en.setSpan(new BackgroundColorSpan(Color.YELLOW),
							start_en, end_en, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					index_en = orgTextLowerCase_en.indexOf(wordToSearch_en,
							index_en + wordToSearch_en.length());
				}

				textName_en.setText(wordtoSpan_en);
			}

			TextView textdescr = (TextView) v.findViewById(R.id.view_descript_prog);
			String wordToSearch_desc = getArguments().getString("searchtext").toLowerCase(
					Locale.getDefault());
			String descText =getArguments().getString("descript_prog") ;

			String orgTextLowerCase_desc = String.valueOf(descText).toLowerCase(
					Locale.getDefault());
			int index_desc = orgTextLowerCase_desc.indexOf(wordToSearch_desc);
			// Case record not found
			if (index_desc < 0 || wordToSearch_desc.isEmpty()) {
				textdescr.setText(descText);
			} else {

				Spannable wordtoSpan_desc = new SpannableString(descText);
				while (index_desc >= 0) {

					int start_desc = Math.min(index_desc, descText.length());
					int end_desc = Math.min(index_desc + wordToSearch_desc.length(),
							descText.length());

					wordtoSpan_desc.setSpan(new BackgroundColorSpan(Color.YELLOW),
							start_desc, end_desc, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					index_desc = orgTextLowerCase_desc.indexOf(wordToSearch_desc,
							index_desc + wordToSearch_desc.length());
				}

				textdescr.setText(wordtoSpan_desc);
			}
		}



		// Both faces are loaded from the app's assets each time the view is created.
		Typeface thin = Typeface.createFromAsset(context.getAssets(),
				"fonts/hacen-typographer.ttf");
		Typeface heavy = Typeface.createFromAsset(context.getAssets(),
				"fonts/hacen-typographer-heavy.ttf");

		// The two title labels and the Arabic name use the heavy face; the description uses the
		// thin one.
		TextView name_type = (TextView) v.findViewById(R.id.tit_name_prog);
		TextView descript_type = (TextView) v
				.findViewById(R.id.tit_descript_prog);
		descript_type.setTypeface(heavy);
		name_type.setTypeface(heavy);
		TextView descript_type1 = (TextView) v
				.findViewById(R.id.view_descript_prog);
		TextView name_type1 = (TextView) v.findViewById(R.id.view_name_prog);
		descript_type1.setTypeface(thin);
		name_type1.setTypeface(heavy);

		return v;
	}
	/**
	 * The bundle keys must match the ones read in onCreateView. id_prog is read back with getInt,
	 * which gives 0 when the key is absent.
	 */
	public static Fragment newInstance(String name_prog_ar,String name_prog_en,
			String descript_prog, String license_prog, String os_prog,
			String website_prog, int image_id,String searchtext,int id_prog)  {

		FragmentViewPager fragment = new FragmentViewPager();
		Bundle args = new Bundle();
		args.putString("name_prog_ar", name_prog_ar);
		args.putString("name_prog_en", name_prog_en);
		args.putString("descript_prog", descript_prog);
		args.putString("license_prog", license_prog);
		args.putString("os_prog", os_prog);
		args.putString("website_prog", website_prog);
		args.putInt("img", image_id);
		args.putString("searchtext", searchtext);
		args.putInt("id_prog", id_prog);
		fragment.setArguments(args);
		return fragment;
	}
	/**
	 * Created in onCreateOptionsMenu and kept so the star's click listener can use the same
	 * helper.
	 */
	DatabaseHelper dbHelper = null;
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.share_action_provider, menu);

		final MenuItem star_but = menu.findItem(R.id.fav);

		dbHelper = new DatabaseHelper(getActivity(),getActivity().getFilesDir().getAbsolutePath());
		// An empty result for this id with 1 means no favourite row, so the outline star is shown;
		// otherwise the filled star is shown.
		List<Fav_list> fav = dbHelper.getFav(id_prog,1);
		if(fav.size() == 0){
			star_but.setIcon(R.drawable.ic_star_border_white_48dp);
		}
		else{
			star_but.setIcon(R.drawable.ic_star_white_48dp);
		}
		star_but.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener(){
			@Override
			public boolean onMenuItemClick(MenuItem item){

				// The query runs again on each click, so the toggle follows the stored rows rather
				// than the current icon; removal deletes only the first matching row by its id.
				List<Fav_list> fav = dbHelper.getFav(id_prog,1);
				if(fav.size() ==0){

					dbHelper.insertFav(id_prog,1);
					star_but.setIcon(R.drawable.ic_star_white_48dp);
					Toast.makeText(getActivity(), "تم الإضافة إلى المفضلة", Toast.LENGTH_LONG).show();

				}	else {
					Integer row_fav = fav.get(0).getId_fav();
					dbHelper.delFav(row_fav);
					star_but.setIcon(R.drawable.ic_star_border_white_48dp);
					Toast.makeText(getActivity(), "تم الإزالة من المفضلة", Toast.LENGTH_LONG).show();


				}
				// Returning false leaves the click unconsumed, so the normal menu item handling
				// still runs.
				return false;
			}


		});
		final MenuItem item = menu.findItem(R.id.share);

		mShareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(item);

		// With no provider, the share item is kept visible as an action instead.
		if(mShareActionProvider == null){
			MenuItemCompat.setShowAsAction(item,MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
		}

		if (mShareActionProvider != null) {
			// The intent is built from the fields at menu creation time, so the view must already
			// exist for the texts to be filled.
			mShareActionProvider.setShareIntent(getDefaultShareIntent());
		}



		super.onCreateOptionsMenu(menu, inflater);
	}

	public Intent getDefaultShareIntent(){
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);

		shareIntent.setType("text/plain");
		// Labels and values are separated by newlines; a null field appears as the text "null"
		// through string concatenation.
		String body = "إسم البرنامج:"+ "\n" + name_prog_ar+ "\n" + name_prog_en + "\n" +"نبذة عن البرنامج:" +"\n"+ descript_prog;

		shareIntent.putExtra(Intent.EXTRA_TEXT,body);


		return shareIntent;
	}





}
