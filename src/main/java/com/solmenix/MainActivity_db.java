/*
 * Activity that copies the bundled database into the app's files directory when it is created,
 * then shows one category as HTML. onCreate sets the layout, builds DatabaseHelper on getFilesDir,
 * calls prepareDatabase and then showData.
 */
package com.solmenix;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.widget.TextView;

import dz.sebrou.soft_guide.app.R;

import java.io.IOException;
import java.util.List;

public class MainActivity_db extends Activity {
	private static final String TAG = "MainActivity";
	DatabaseHelper dbHelper = null;


	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_db);
		dbHelper = new DatabaseHelper(this, this.getFilesDir().getAbsolutePath());
        try {
        	dbHelper.prepareDatabase();
        }catch (IOException e){
        	Log.e(TAG, e.getMessage());
        }
		showData();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	private void showData() {
		// The parent id 10121991 with a category id looks up that one category, here category 1.
		List<Category_prog> list = dbHelper.getCategory(1,10121991);
		StringBuffer strBuff = new StringBuffer();
		for (int i = 0; i < list.size(); i++ ) {
			Category_prog obj = list.get(i);
			// Each row becomes id,name followed by <br/>, so Html.fromHtml shows one per line; id
			// 1 named X gives 1,X.
			strBuff.append(obj.getId()).append(",");
			strBuff.append(obj.getName()).append("<br/>");

		}
		TextView tv = (TextView)findViewById(R.id.bodytext);
		tv.setText(Html.fromHtml(strBuff.toString()));
	}
}
