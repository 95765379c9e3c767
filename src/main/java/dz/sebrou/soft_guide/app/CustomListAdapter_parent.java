/*
 * Turns a list of strings into single-text rows, each with an icon at the end of its title chosen
 * by the item's code. The constructor loads one typeface from assets. getView reuses or inflates
 * the row, maps the code at the same position to a drawable name, and resolves that name to a
 * resource id with a fallback. It then applies the text, size, icon and typeface. items and
 * itemCodes are parallel lists indexed by position.
 */
package dz.sebrou.soft_guide.app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class CustomListAdapter_parent extends ArrayAdapter<String> {

	private Context mContext;
	private int layoutId;
	private List<String> items;
	private List<Integer> itemCodes;
	private List<String> items_icon;
	private Typeface typeface;
	private Context context;

	public CustomListAdapter_parent(Context context, int layout,
			List<String> list, List<Integer> codes, Context contexte) {
		super(context, layout, list);
		mContext = context;
		layoutId = layout;
		items = list;
		itemCodes = codes;
		this.context = contexte;

		// The heavy typeface is read once here, so every row shares the same instance.
		this.typeface = Typeface.createFromAsset(mContext.getAssets(),
				"fonts/hacen-typographer-heavy.ttf");

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View v = convertView;
		if (v == null) {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The row is inflated without a parent, so layout parameters declared on the root of
			// the layout file are not applied.
			v = inflater.inflate(layoutId, null);
		}
		/**
		 * Next set the title of the entry.
		 */
		TextView textViewName = (TextView) v.findViewById(R.id.textView);

		String title = items.get(position);
		// A null title skips all setup, leaving a recycled row showing its previous content.
		if (title != null) {

			String iconPictureRes = null;

			// Each comparison unboxes the code, so a null entry throws. Codes 14 to 41 map to
			// named icons except 31, which, like any other unlisted code, falls to the final else.
			// For example, code 15 gives ic_https_indigo_a700_48dp and code 31 gives
			// ic_school_indigo_a700_48dp.
			if (itemCodes.get(position) == 14)
				iconPictureRes = "ic_security_white_48dp";

			else if (itemCodes.get(position) == 15)
				iconPictureRes = "ic_https_indigo_a700_48dp";

			else if (itemCodes.get(position) == 16)
				iconPictureRes = "ic_security_indigo_a700_48dp";

			else if (itemCodes.get(position) == 17)
				iconPictureRes = "ic_visibility_white_48dp";

			else if (itemCodes.get(position) == 18)
				iconPictureRes = "ic_language_indigo_a700_48dp";

			else if (itemCodes.get(position) == 19)
				iconPictureRes = "ic_get_app_indigo_a700_48dp";

			else if (itemCodes.get(position) == 20)
				iconPictureRes = "ic_move_to_inbox_indigo_a700_48dp";

			else if (itemCodes.get(position) == 21)
				iconPictureRes = "ic_assignment_returned_indigo_a700_48dp";

			else if (itemCodes.get(position) == 22)
				iconPictureRes = "ic_chrome_reader_mode_indigo_a700_48dp";

			else if (itemCodes.get(position) == 23)
				iconPictureRes = "ic_subscriptions_indigo_a700_48dp";

			else if (itemCodes.get(position) == 24)
				iconPictureRes = "ic_slow_motion_video_white_48dp";

			else if (itemCodes.get(position) == 25)
				iconPictureRes = "ic_slow_motion_video_indigo_a700_48dp";

			else if (itemCodes.get(position) == 26)
				iconPictureRes = "ic_theaters_indigo_a700_48dp";

			else if (itemCodes.get(position) == 27)
				iconPictureRes = "ic_hd_indigo_a700_48dp";

			else if (itemCodes.get(position) == 28)
				iconPictureRes = "ic_queue_music_indigo_a700_48dp";

			else if (itemCodes.get(position) == 29)
				iconPictureRes = "ic_volume_up_indigo_a700_48dp";

			else if (itemCodes.get(position) == 30)
				iconPictureRes = "ic_picture_as_pdf_white_48dp";

			else if (itemCodes.get(position) == 32)
				iconPictureRes = "ic_picture_as_pdf_indigo_a700_48dp";

			else if (itemCodes.get(position) == 33)
				iconPictureRes = "ic_autorenew_indigo_a700_48dp";

			else if (itemCodes.get(position) == 34)
				iconPictureRes = "ic_g_translate_indigo_a700_48dp";

			else if (itemCodes.get(position) == 35)
				iconPictureRes = "ic_wallpaper_white_48dp";

			else if (itemCodes.get(position) == 36)
				iconPictureRes = "ic_build_white_48dp";

			else if (itemCodes.get(position) == 37)
				iconPictureRes = "ic_vpn_key_white_48dp";

			else if (itemCodes.get(position) == 38)
				iconPictureRes = "ic_content_copy_white_48dp";

			else if (itemCodes.get(position) == 39)
				iconPictureRes = "ic_insert_drive_file_white_48dp";

			else if (itemCodes.get(position) == 40)
				iconPictureRes = "ic_storage_white_48dp";

			else if (itemCodes.get(position) == 41)
				iconPictureRes = "ic_school_white_48dp";

			else
				iconPictureRes = "ic_school_indigo_a700_48dp";

			textViewName.setTextColor(Color.BLACK);
			textViewName.setText(items.get(position));
			textViewName.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.context
					.getResources().getInteger(R.integer.name_menu));

			// code to set up the focused ended image
			int iconPictureId = context.getResources().getIdentifier(

			iconPictureRes, "drawable", context.getPackageName());
			// getIdentifier returns 0 when a mapped name has no drawable in the package, so the
			// row falls back to the school icon instead of showing none.
			if (iconPictureId == 0) {
				iconPictureId = context
						.getResources()
						.getIdentifier("ic_school_indigo_a700_48dp",
								"drawable", context.getPackageName());
			}
			// API 17 and later place the icon at the end edge, which follows the layout direction;
			// earlier versions use the right edge. Both branches apply the same text size that was
			// already set above.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				textViewName.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
						0, iconPictureId, 0);
				textViewName.setTextSize(TypedValue.COMPLEX_UNIT_SP,	this.context
						.getResources().getInteger(R.integer.name_menu));
			} else {
				textViewName.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						iconPictureId, 0);
				textViewName.setTextSize(TypedValue.COMPLEX_UNIT_SP,
						this.context.getResources().getInteger(R.integer.name_menu));
			}

			// The shared typeface replaces any typeface left on a recycled row.
			textViewName.setTypeface(this.typeface);
		}

		return v;
	}
}
