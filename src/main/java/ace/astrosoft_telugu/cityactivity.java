/*
 * Lists the user's saved cities and adds new ones: onCreate reads the names once, and addcity
 * checks the four fields, inserts a row through openDatabase and appends the name to the shown
 * list.
 */
package ace.astrosoft_telugu;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * The user's own cities, kept in the city table of astrosoft1.jet, which birthactivity offers
 * beside the bundled ones.
 */
public class cityactivity extends AstroBaseActivity {

	private ArrayList<String> cities = new ArrayList<>();
	private ArrayAdapter<String> cityAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city);
		// Only names are needed here, so no place list is passed.
		readCities(1, cities, null);
		cityAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, cities);
		((ListView) findViewById(R.id.lstCT)).setAdapter(cityAdapter);
	}

	private String getField(int id) {
		return ((EditText) findViewById(id)).getText().toString().trim();
	}

	public void addcity(View view) {
		String name = getField(R.id.edtCTName);
		Object[] values;
		// Any of the three numbers failing to parse clears values, which the check below reports
		// together with an empty name.
		try {
			values = new Object[]{name, Double.parseDouble(getField(R.id.edtCTLat)),
					Double.parseDouble(getField(R.id.edtCTLong)), Double.parseDouble(getField(R.id.edtCTZone))};
		} catch (NumberFormatException e) {
			values = null;
		}
		if (name.length() == 0 || values == null) {
			Toast.makeText(this, "Enter the city name, and latitude, longitude and time zone as numbers", Toast.LENGTH_LONG).show();
			return;
		}
		// When openDatabase gives null the method returns with no message and the list unchanged.
		SQLiteDatabase db = openDatabase(getString(R.string.app_path), 1);
		if (db == null)
			return;
		// Values go in as bound arguments, so quotes in the name need no escaping.
		db.execSQL("INSERT INTO city(name, latitude, longitude, timezone) VALUES (?, ?, ?, ?)", values);
		db.close();
		// The list grows in memory rather than being reread from the table.
		cities.add(name);
		cityAdapter.notifyDataSetChanged();
		Toast.makeText(this, name + " saved", Toast.LENGTH_SHORT).show();
	}
}
