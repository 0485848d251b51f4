/*
 * Collects birth date, time and city for one or two persons, computes each chart and passes it on.
 * onCreate fills both person panels' spinners with the same lists and hides what the mainmenu
 * choice does not need. show reads each panel and works out a Julian day, positions, daily motion,
 * house middles and starts, and rise and set hours, packed per person into 13-slot or one-slot
 * arrays. Those arrays, the caller's extras and the saved chart defaults go to
 * detailshorosactivity under request 103. onActivityResult then closes this screen, opens another
 * result section with the returned extras, or passes 112 and 113 up.
 */
package ace.astrosoft_telugu;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Birth data input: one person for horoscope (mainmenu 1) and panchang (3), boy and girl for
 * marriage matching (2). Show computes each chart and opens detailshorosactivity; the result
 * screens come back here with 114 and the section to open, or 111 to 113 to go elsewhere.
 */
public class birthactivity extends AstroBaseActivity {

	/**
	 * Month order makes spinner position + 1 the month number; details reuses the same names.
	 */
	private static final String[] MONTHS = "Jan,Feb,Mar,Apr,May,Jun,Jul,Aug,Sep,Oct,Nov,Dec".split(",");
	/**
	 * Kept whole and copied onto the result intent so mainmenu, setyear and the rest travel with
	 * the chart.
	 */
	public Bundle extras;
	/**
	 * year 9999 leaves the year field editable; any other value is written in and locked.
	 * menuCount is handed on and replaced by the one a result screen returns.
	 */
	private int mainMenu, year, menuCount;
	private View[] personViews;
	/**
	 * cityNames and cityPlaces are parallel: the spinner position indexes both, so they must be
	 * filled in the same order.
	 */
	private ArrayList<String> cityNames = new ArrayList<>();
	private ArrayList<double[]> cityPlaces = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_birth);
		extras = getIntent().getExtras();
		mainMenu = extras.getInt("mainmenu");
		year = extras.getInt("setyear");
		menuCount = extras.getInt("mnucnt");
		textSizeIndex = getApplicationContext().getSharedPreferences("AstroPref", MODE_PRIVATE).getInt("deffonts", 0);
		loadStrings(getAssets());
		((TextView) findViewById(R.id.txtBRHead)).setText(getHeaderTitle(mainMenu));
		// Cities of source 0 come first and those of source 1, the ones cityactivity adds, follow.
		readCities(0, cityNames, cityPlaces);
		readCities(1, cityNames, cityPlaces);

		personViews = new View[]{findViewById(R.id.llBRPerson1), findViewById(R.id.llBRPerson2)};
		String[] captions = {boyBirthDetailsLabel, girlBirthDetailsLabel};
		// Both panels are set up alike; the second is hidden afterwards unless mainmenu is 2.
		for (int i = 0; i < 2; i++) {
			View person = personViews[i];
			// show maps positions back as value - 1 for day, month and hour and as the value
			// itself for minutes.
			setItems(person, R.id.spnBRDay, getNumbers(1, 31));
			setItems(person, R.id.spnBRMonth, MONTHS);
			setItems(person, R.id.spnBRHour, getNumbers(1, 12));
			setItems(person, R.id.spnBRMinute, getNumbers(0, 59));
			setItems(person, R.id.spnBRAmPm, new String[]{"AM", "PM"});
			setItems(person, R.id.spnBRCity, cityNames.toArray(new String[0]));
			// The trial keeps the year it was given
			if (year != 9999) {
				EditText yearText = person.findViewById(R.id.edtBRYear);
				yearText.setText(String.valueOf(year));
				yearText.setEnabled(false);
			}
			TextView caption = person.findViewById(R.id.txtBRPerson);
			if (mainMenu == 2) {
				caption.setText(captions[i]);
				applyTypeface(caption);
			} else {
				caption.setVisibility(View.GONE);
			}
			// Panchang is for a place: the city's name stands for the name
			if (mainMenu == 3)
				person.findViewById(R.id.edtBRName).setVisibility(View.GONE);
		}
		if (mainMenu != 2)
			personViews[1].setVisibility(View.GONE);
	}

	/**
	 * Zero-padded strings from from to to inclusive, e.g. (1, 12) gives "01" to "12".
	 */
	private String[] getNumbers(int from, int to) {
		String[] numbers = new String[to - from + 1];
		for (int i = 0; i < numbers.length; i++)
			numbers[i] = String.format(Locale.US, "%02d", from + i);
		return numbers;
	}

	private void setItems(View person, int spinnerId, String[] items) {
		((Spinner) person.findViewById(spinnerId)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items));
	}

	/**
	 * Returns the position, not the text; Spinner gives -1 when nothing is selected, as with an
	 * empty city list.
	 */
	private int getSelected(View person, int spinnerId) {
		return ((Spinner) person.findViewById(spinnerId)).getSelectedItemPosition();
	}

	public void show(View view) {
		// Only matching reads the second panel.
		int persons = mainMenu == 2 ? 2 : 1;
		SharedPreferences preferences = getApplicationContext().getSharedPreferences("AstroPref", MODE_PRIVATE);
		int defAyan = preferences.getInt("defayan", 0);
		String[] names = new String[persons], details = new String[persons];
		// 13 slots per person, person i at i*13; the house arrays use the first 12 of each 13.
		double[] position = new double[persons * 13], housecusp = new double[persons * 13];
		double[] bhav = new double[persons * 13], motion = new double[persons * 13];
		double[] ayan = new double[persons], sunrise = new double[persons], sunset = new double[persons];
		double[] moonrise = new double[persons], moonset = new double[persons];
		for (int i = 0; i < persons; i++) {
			View person = personViews[i];
			int city = getSelected(person, R.id.spnBRCity);
			// city is tested for -1 before it indexes cityNames.
			names[i] = mainMenu == 3 ? (city < 0 ? "" : cityNames.get(city))
					: ((EditText) person.findViewById(R.id.edtBRName)).getText().toString().trim();
			// Validation returns before anything starts, so a bad second panel discards the first
			// panel's computed values too.
			if (names[i].length() == 0 || city < 0) {
				Toast.makeText(this, "Enter the name and choose the city", Toast.LENGTH_LONG).show();
				return;
			}
			int birthYear;
			try {
				birthYear = Integer.parseInt(((EditText) person.findViewById(R.id.edtBRYear)).getText().toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(this, "Enter the year", Toast.LENGTH_LONG).show();
				return;
			}
			int day = getSelected(person, R.id.spnBRDay) + 1, month = getSelected(person, R.id.spnBRMonth) + 1;
			int hour = getSelected(person, R.id.spnBRHour) + 1, minute = getSelected(person, R.id.spnBRMinute);
			boolean pm = getSelected(person, R.id.spnBRAmPm) == 1;
			double[] place = cityPlaces.get(city);
			// 12 AM becomes 0 and 12 PM stays 12: 7:30 AM gives 7.5 hours, 12:15 AM gives 0.25.
			// place[2] goes in with the clock time.
			double jd = getJulianDay(birthYear, month, day, hour % 12 + (pm ? 12 : 0) + minute / 60.0, place[2]);
			ayan[i] = getAyanamsa(jd, defAyan);
			double[] now = getPositions(jd, place[0], place[1], ayan[i]);
			// The positions one day later give each body's daily motion.
			double[] nextDay = getPositions(jd + 1, place[0], place[1], ayan[i]);
			double[] middles = getHouseMiddles(jd, place[0], place[1], ayan[i]);
			for (int k = 0; k < 13; k++) {
				position[i * 13 + k] = now[k];
				// a day's motion in -180..180; negative is retrograde
				motion[i * 13 + k] = normalizeDegree(nextDay[k] - now[k]);
				// e.g. 359 to 1 normalizes to 2 (direct); 1 to 359 gives 358, turned into -2
				// (retrograde).
				if (motion[i * 13 + k] > 180)
					motion[i * 13 + k] -= 360;
			}
			// housecusp keeps the middles; each bhava starts half way from the previous middle,
			// measured forward so the arc may cross 0: previous 350 and middle 20 give 350 + 30/2
			// = 365, normalized to 5.
			for (int k = 0; k < 12; k++) {
				double previous = middles[(k + 11) % 12];
				housecusp[i * 13 + k] = middles[k];
				bhav[i * 13 + k] = normalizeDegree(previous + normalizeDegree(middles[k] - previous) / 2);
			}
			// Rise and set are searched from local midnight of the birth date, not the birth time,
			// and come back as hours.
			double midnight = getJulianDay(birthYear, month, day, 0, place[2]);
			sunrise[i] = getRiseSetHours(midnight, place[0], place[1], false, true);
			sunset[i] = getRiseSetHours(midnight, place[0], place[1], false, false);
			moonrise[i] = getRiseSetHours(midnight, place[0], place[1], true, true);
			moonset[i] = getRiseSetHours(midnight, place[0], place[1], true, false);
			// The hour stays as chosen on the 12-hour spinner with AM/PM beside it;
			// PdfExporter.prepare splits this string on !.
			details[i] = String.format(Locale.US, "%02d!%s!%04d!%02d!%02d!%s", day, MONTHS[month - 1], birthYear, hour, minute, pm ? "PM" : "AM");
		}

		// flags left by a screen whose caller had gone concern no chart of this one
		preferences.edit().putString("gohome", "0").putString("finish", "0").commit();
		Intent intent = new Intent(getBaseContext(), detailshorosactivity.class);
		intent.putExtras(extras);
		intent.putExtra("hnam", names);
		intent.putExtra("bdtl", details);
		intent.putExtra("position", position);
		intent.putExtra("housecusp", housecusp);
		intent.putExtra("bhav", bhav);
		intent.putExtra("motion", motion);
		intent.putExtra("ayan", ayan);
		intent.putExtra("sunrise", sunrise);
		intent.putExtra("sunset", sunset);
		intent.putExtra("moonrise", moonrise);
		intent.putExtra("moonset", moonset);
		intent.putExtra("deffonts", textSizeIndex);
		// defplnt defaults to 9, as in settingsactivity.
		intent.putExtra("defplnt", preferences.getInt("defplnt", 9));
		intent.putExtra("defayan", defAyan);
		intent.putExtra("defmonth", preferences.getInt("defmonth", 0));
		intent.putExtra("screenw", getResources().getDisplayMetrics().widthPixels);
		intent.putExtra("mnucnt", menuCount);
		// Answers come back through onActivityResult with request 103.
		startActivityForResult(intent, 103);
	}

	/**
	 * Home and Exit in a result screen's drawer set "gohome" or "finish", and mainactivity acts on
	 * them; 114 opens the section in "mnuid" (1 details, 4 bhava, 11 other details; the others
	 * have no screen here), 111 stays on this input, 112 and 113 go up to mainactivity.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		SharedPreferences preferences = getApplicationContext().getSharedPreferences("AstroPref", MODE_PRIVATE);
		// Checked before the result code, so a flag closes this screen even after a cancelled or
		// back-pressed result.
		if (preferences.getString("gohome", "0").equals("1") || preferences.getString("finish", "0").equals("1")) {
			finish();
			return;
		}
		// Back from a result screen arrives as cancelled and leaves this input open.
		if (resultCode != RESULT_OK || data == null)
			return;
		// Without a returned mnucnt the current count stays.
		menuCount = data.getIntExtra("mnucnt", menuCount);
		int result = data.getIntExtra("result", 0);
		if (result == 114) {
			int section = data.getIntExtra("mnuid", 0);
			Class<?> screen = section == 1 ? detailshorosactivity.class : section == 4 ? bhavactivity.class
					: section == 11 ? otherdetailsactivity.class : null;
			if (screen != null) {
				Intent intent = new Intent(getBaseContext(), screen);
				// The result screen's extras, chart arrays included, are reused, so nothing is
				// recomputed.
				intent.putExtras(data.getExtras());
				startActivityForResult(intent, 103);
			}
		} else if (result == 112 || result == 113) {
			Intent intent = new Intent();
			intent.putExtra("result", result);
			intent.putExtra("mnucnt", menuCount);
			setResult(RESULT_OK, intent);
			finish();
		}
	}
}
