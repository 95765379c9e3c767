/*
 * Turns a list of strings into rows that each show a title, a second text from a parallel list at
 * the same position, and a fixed icon. getView reuses a recycled row when one is passed and
 * otherwise inflates the given layout. It then fills the two text views and the image from the
 * lists and the app's resources. The second list must be at least as long as the first, because it
 * is read at every position whose title is not null.
 */
package dz.sebrou.soft_guide.app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class CustomListAdapter2 extends ArrayAdapter<String> {

	private Context mContext;
	private int layoutId;
	private List<String> items;
	private List<String> itemsEn;
	private List<Integer> itemCodes;

	private Typeface typefaceArabic;
	private Typeface typefaceHacen;
	private Typeface typefaceHeavy;

	private Context context;

	/**
	 * Two contexts are kept: the first backs the base adapter and inflates rows, and the second
	 * supplies the assets, resources and package name used for fonts, text sizes and icons.
	 */
	public CustomListAdapter2(Context context, int layout, List<String> list,
			List<Integer> codes, List<String> listEn, Context contexte) {
		super(context, layout, list);
		mContext = context;
		layoutId = layout;
		items = list;
		itemsEn = listEn;
		itemCodes = codes;
		this.context = contexte;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View v = convertView;
		if (v == null) {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = inflater.inflate(layoutId, null);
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

		TextView textViewName = (TextView) v.findViewById(R.id.textView_ar);
		TextView textViewNameEn = (TextView) v.findViewById(R.id.textView_en);
		ImageView MyImage = (ImageView) v.findViewById(R.id.prog_img_item);
		String title = items.get(position);
		// A null title leaves the row as it was inflated or recycled, so a reused row keeps
		// whatever it showed before.
		if (title != null) {

			textViewName.setTextColor(Color.BLACK);
			textViewName.setText(items.get(position));
			textViewName.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.context
					.getResources().getInteger(R.integer.name_menu));

			// The icon is looked up by the name exe; getIdentifier returns 0 when no drawable of
			// that name exists in the package.
			int iconPictureId = context
					.getResources()
					.getIdentifier("exe", "drawable",
							context.getPackageName());

			MyImage.setImageResource(iconPictureId);

			textViewNameEn.setTextColor(Color.BLACK);
			textViewNameEn.setText(itemsEn.get(position));
			textViewNameEn.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					this.context.getResources().getInteger(R.integer.name_menu));

			// Only the heavy and msuighur faces loaded above are applied; the heavy one goes to
			// the title and msuighur to the second text.
			textViewName.setTypeface(typefaceHeavy);
			textViewNameEn.setTypeface(typefaceArabic);

		}

		return v;
	}
}
