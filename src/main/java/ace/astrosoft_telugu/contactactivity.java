package ace.astrosoft_telugu;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Closing screen shown when the user leaves the app: how to buy and get support.
 */
public class contactactivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact);
	}

	public void close(View view) {
		finish();
	}
}
