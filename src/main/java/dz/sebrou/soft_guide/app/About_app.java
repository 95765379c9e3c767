package dz.sebrou.soft_guide.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The about screen: R.string.about, shown by its layout.
 */
public class About_app extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout's textView_about shows R.string.about.
		setContentView(R.layout.activity_about_app);
	}
}
