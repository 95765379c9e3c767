package dz.sebrou.soft_guide.app;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * Program rows from CharSequence lists: CustomListAdapter3 with every row of type 1.
 */
public class CustomListAdapter extends CustomListAdapter3 {

	public CustomListAdapter(Context context, int layout, List<CharSequence> list,
			List<Integer> codes, List<CharSequence> listEn, Context contexte) {
		// nCopies gives an unmodifiable list of ones the length of list. For example, 3 rows give
		// [1, 1, 1].
		super(context, layout, Collections.nCopies(list.size(), 1), list, codes, listEn, contexte);
	}
}
