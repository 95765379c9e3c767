package dz.sebrou.soft_guide.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher, and the Up target of Detail_Collection: opens the main screen.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, RightDrawerSample.class));
		// Finishing keeps the launcher off the back stack, so Back from the main screen leaves the
		// app.
		finish();
	}
}
