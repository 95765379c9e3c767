/*
 * Turns parallel lists into two kinds of rows, chosen for each position by progInfo. Type 1 rows
 * use the given layout and show a title, a second text and a fixed icon. Every other value gives a
 * parent-style row with one title and an icon drawn at the end of the text. getView picks the
 * layout from the row type first, then fills only the views that layout contains. items, itemsEn,
 * itemCodes and progInfo are all indexed by the same position, so each must cover every position
 * the adapter reports from items.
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
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class CustomListAdapter3 extends ArrayAdapter<CharSequence> {

	private Context mContext;
	private int layoutId;
	private List<CharSequence> items;
	private List<CharSequence> itemsEn;
	private List<Integer> itemCodes;
	private List<Integer> progInfo;

	private Typeface typefaceArabic;
	private Typeface typefaceHacen;
	private Typeface typefaceHeavy;

	private Context context;

	/**
	 * progInfo holds the row type for each position, codes name the icon of non-type-1 rows, and
	 * listEn holds the second text of type 1 rows.
	 */
	public CustomListAdapter3(Context context, int layout, List<Integer> progInfo,
			List<CharSequence> list, List<Integer> codes,
			List<CharSequence> listEn, Context contexte) {
		super(context, layout, list);
		mContext = context;
		layoutId = layout;
		items = list;
		itemsEn = listEn;
		itemCodes = codes;
		this.progInfo = progInfo;
		
		this.context = contexte;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Unboxing the row type throws if progInfo holds null at this position.
		int rowType = progInfo.get(position);

		// A new row is inflated on every call instead of reusing convertView, so a recycled row of
		// the other type is never handed back with the wrong child ids.
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Rows of type 1 use the given layout, all others the parent layout.
		View v;
		if (rowType == 1) {
			v = inflater.inflate(layoutId, null);
		} else {
			v = inflater.inflate(R.layout.custom_list_parent, null);
		}
		/**
		 * Next set the title of the entry.
		 */
		typefaceArabic = Typeface.createFromAsset(context.getAssets(),
				"fonts/msuighur.ttf");
		typefaceHacen = Typeface.createFromAsset(context.getAssets(),
				"fonts/hacen-typographer.ttf");

		typefaceHeavy = Typeface.createFromAsset(context.getAssets(),
				"fonts/hacen-typographer-heavy.ttf");

		int iconPictureId;
		CharSequence title = null;

        if (rowType == 1) {

            // These ids exist only in the given layout, so this branch must stay tied to rowType
            // == 1.
            TextView textViewName = (TextView) v.findViewById(R.id.textView_ar);
            TextView textViewNameEn = (TextView) v.findViewById(R.id.textView_en);
            ImageView MyImage = (ImageView) v.findViewById(R.id.prog_img_item);
            title = items.get(position);
            if (title != null) {

                textViewName.setTextColor(Color.BLACK);
                textViewName.setText(items.get(position));
                textViewName.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.context
                        .getResources().getInteger(R.integer.name_menu));

                textViewNameEn.setTextColor(Color.BLACK);
                textViewNameEn.setText(itemsEn.get(position));
                textViewNameEn.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                        this.context.getResources().getInteger(R.integer.name_menu));


                iconPictureId = context
                        .getResources()
                        .getIdentifier("exe", "drawable",
                                context.getPackageName());

                MyImage.setImageResource(iconPictureId);
                textViewName.setTypeface(typefaceHeavy);
                textViewNameEn.setTypeface(typefaceHacen);
            }

        } else {

            // The parent layout only has the textView id, so itemsEn and the fixed exe icon are
            // not used for these rows.
            TextView textViewName = (TextView) v.findViewById(R.id.textView);
            title = items.get(position);
            if (title != null) {
                textViewName.setTextColor(Color.BLACK);
                textViewName.setText(items.get(position));
                textViewName.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.context
                        .getResources().getInteger(R.integer.name_menu));

                // code to set up the focused ended image
                iconPictureId = context.getResources().getIdentifier(
                        "icon_" + String.valueOf(itemCodes.get(position)),
                        "drawable", context.getPackageName());
                // For example, code 7 looks up icon_7; if that drawable is absent, getIdentifier
                // gives 0 and the school icon is used instead.
                if (iconPictureId == 0) {
                    iconPictureId = context.getResources().getIdentifier(
                            "ic_school_indigo_a700_48dp", "drawable",
                            context.getPackageName());
                }
                // From API 17 the relative call puts the icon at the end of the text, which is the
                // right in left-to-right layouts and the left in right-to-left ones; older
                // versions always place it on the right.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    textViewName.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                            0, iconPictureId, 0);
                } else {
                    textViewName.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            iconPictureId, 0);
                }

                // Only the heavy face is applied to parent rows; type 1 rows also use the Hacen
                // face for their second text.
                textViewName.setTypeface(typefaceHeavy);
            }

		}

		return v;
	}
}
