/*
 * Computes the sidereal positions for the current moment and shows one row per body in a
 * seven-column table, with a separate one-row list as its header. The saved text size is set
 * before the labels load, the saved ayanamsa feeds getAyanamsa, and defplnt sets how many bodies
 * are listed. Both lists style their rows through applyTextStyles with the shared columnWidths,
 * scaled to the screen width.
 */
package ace.astrosoft_telugu;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Planet positions now, Sun to Ketu, or to Pluto when defplnt is 12, with the ayanamsa and text
 * size saved in AstroPref.
 */
public class transitactivity extends AstroBaseActivity {

	/**
	 * Set before the adapters are attached; both adapters read it in getView.
	 */
	int[] columnWidths;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transit);
		SharedPreferences preferences = getApplicationContext().getSharedPreferences("AstroPref", MODE_PRIVATE);
		textSizeIndex = preferences.getInt("deffonts", 0);
		loadStrings(getAssets());
		int planetCount = preferences.getInt("defplnt", 9);

		Date now = new Date();
		// Unix epoch milliseconds to Julian day (UT)
		double jd = now.getTime() / 86400000.0 + 2440587.5;
		// Both place arguments are 0; only the positions array is used here.
		double[] positions = getPositions(jd, 0, 0, getAyanamsa(jd, preferences.getInt("defayan", 0)));
		((TextView) findViewById(R.id.txtTRHead)).setText(new SimpleDateFormat("dd-MMM-yyyy hh:mm aa", Locale.US).format(now));

		String[] columns = new String[]{"planet", "rasi", "rasilord", "degree", "star", "pada", "starlord"};
		ArrayList<HashMap<String, String>> headerRows = new ArrayList<>();
		HashMap<String, String> row = new HashMap<>();
		String[] titles = {planetLabel, rasiLabel, rasiLordLabel, degreeLabel, naksakthraLabel, " Pada", starLordLabel};
		for (int i = 0; i < columns.length; i++)
			row.put(columns[i], titles[i]);
		headerRows.add(row);

		ArrayList<HashMap<String, String>> rows = new ArrayList<>();
		// Starts at index 1, so index 0 of positions is not listed; defplnt 9 gives 9 rows, 12
		// gives 12.
		for (int p = 1; p <= planetCount; p++) {
			double degree = positions[p];
			row = new HashMap<>();
			row.put("planet", planetNames[p]);
			// e.g. 95.5 degrees: sign 95.5/30 gives 3, star 95.5*0.075 = 7.16 gives 7.
			row.put("rasi", signNames[(int) (degree / 30)]);
			row.put("rasilord", getSignLordName(degree, false));
			row.put("degree", " " + formatDegreeInSign(degree, false));
			row.put("star", nakshatraNames[(int) (degree * 0.075)]);
			row.put("pada", " " + getNavamsaPada(degree));
			row.put("starlord", getNakshatraLord(degree));
			rows.add(row);
		}

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Widths are laid out for a 400-pixel-wide screen: on 800 pixels each 54 becomes 108.
		double widthScale = metrics.widthPixels / 400.0;
		columnWidths = new int[]{(int) (54 * widthScale), (int) (54 * widthScale), (int) (54 * widthScale), (int) (59 * widthScale), (int) (116 * widthScale), (int) (18 * widthScale), (int) (54 * widthScale), 1};
		int[] cells = new int[]{R.id.PLANET_CELL, R.id.RASI_CELL, R.id.RASILORD_CELL, R.id.DEGREE_CELL, R.id.STAR_CELL, R.id.PADA_CELL, R.id.STARLORD_CELL};
		((ListView) findViewById(R.id.lstTRHdr)).setAdapter(new SimpleAdapter(this, headerRows, R.layout.rowpp, columns, cells) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				applyTextStyles(columnWidths, (ViewGroup) view);
				return view;
			}
		});
		((ListView) findViewById(R.id.lstTR)).setAdapter(new SimpleAdapter(this, rows, R.layout.rowpp, columns, cells) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				applyTextStyles(columnWidths, (ViewGroup) view);
				// Odd rows blue-grey, even rows yellow; the header list keeps its layout's own
				// background.
				view.setBackgroundColor(position % 2 == 1 ? Color.rgb(184, 204, 228) : Color.rgb(255, 235, 156));
				return view;
			}
		});
	}
}
