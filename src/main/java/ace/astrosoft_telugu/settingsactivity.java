/*
 * Shows the four saved chart defaults in spinners and writes the chosen positions back on save.
 * Font, ayanamsa and month positions are stored as they are; the planet spinner maps position 1 to
 * 12 and any other position to 9, and reading maps 12 back to position 1.
 */
package ace.astrosoft_telugu;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

/**
 * Chart defaults kept in AstroPref: deffonts (text size 0 to 2), defplnt (9 planets, or 12 with
 * Uranus, Neptune and Pluto), defayan (0 Lahiri, 1 Raman, 2 KP, 3 Sayan) and defmonth (0 solar,
 * 1 lunar month).
 */
public class settingsactivity extends AstroBaseActivity {

	private SharedPreferences preferences;
	private Spinner fontSpinner, planetSpinner, ayanamsaSpinner, monthSpinner;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		preferences = getApplicationContext().getSharedPreferences("AstroPref", MODE_PRIVATE);
		fontSpinner = findViewById(R.id.spnSTFont);
		planetSpinner = findViewById(R.id.spnSTPlanet);
		ayanamsaSpinner = findViewById(R.id.spnSTAyan);
		monthSpinner = findViewById(R.id.spnSTMonth);
		fontSpinner.setSelection(preferences.getInt("deffonts", 0));
		// Any saved defplnt other than 12 shows position 0.
		planetSpinner.setSelection(preferences.getInt("defplnt", 9) == 12 ? 1 : 0);
		ayanamsaSpinner.setSelection(preferences.getInt("defayan", 0));
		monthSpinner.setSelection(preferences.getInt("defmonth", 0));
	}

	public void save(View view) {
		// commit stores the values synchronously before the screen closes.
		preferences.edit()
				.putInt("deffonts", fontSpinner.getSelectedItemPosition())
				.putInt("defplnt", planetSpinner.getSelectedItemPosition() == 1 ? 12 : 9)
				.putInt("defayan", ayanamsaSpinner.getSelectedItemPosition())
				.putInt("defmonth", monthSpinner.getSelectedItemPosition())
				.commit();
		finish();
	}
}
