/*
 * Shows that changes on the horoscope settings screen are stored and shape the next computed
 * chart. It also checks that a city added on the city screen turns up in the birth screen's city
 * spinner, while bad latitude or empty name input stores nothing. Every check reopens a screen, or
 * computes a new chart, after the save, so it tests what was kept and not the state of the screen
 * that did the saving.
 */
package ace.astrosoft_telugu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTest {

    @Test
    public void savedSettingsReachTheNextChart() {
        mainactivity home = startHome();
        home.findViewById(R.id.btnSettings).performClick();
        mainsettingsactivity menu = start(mainsettingsactivity.class, next(home));
        menu.findViewById(R.id.btnMSHoros).performClick();
        settingsactivity settings = start(settingsactivity.class, next(menu));
        ((Spinner) settings.findViewById(R.id.spnSTPlanet)).setSelection(1);
        ((Spinner) settings.findViewById(R.id.spnSTAyan)).setSelection(3);
        settings.findViewById(R.id.btnSTSave).performClick();
        assertTrue(settings.isFinishing());
        // A fresh settings screen with an empty intent still shows position 3, so the choice was
        // stored and not held by the finished screen.
        assertEquals(3, ((Spinner) start(settingsactivity.class, new Intent()).findViewById(R.id.spnSTAyan)).getSelectedItemPosition());

        Intent shown = showReference(birth(1, 9999));
        // With ayanamsa choice 3 the chart carries 0 as its ayan value, and the Sun is accepted
        // within 1/60 of a degree, one arc minute.
        assertEquals(0, shown.getDoubleArrayExtra("ayan")[0], 0);
        // tropical Sun = sidereal 260.746 + Lahiri 23.713 of that date
        assertEquals(284.459, shown.getDoubleArrayExtra("position")[1], 1 / 60.0);
        ListView houses = start(bhavactivity.class, shown).findViewById(R.id.lstBD);
        String planets = "";
        // All 12 house rows are joined, so only the presence of planetNames[12] is checked, not
        // which house holds it; the test expects planet choice 1 to bring it in.
        for (int i = 0; i < 12; i++) planets += cell(houses, i, "planet") + ",";
        assertTrue(planets.contains(telugu.planetNames[12]));
    }

    @Test
    public void addedCityIsOfferedAtBirth() {
        startHome();
        cityactivity cities = start(cityactivity.class, new Intent());
        enter(cities, "Kakinada", "16.9891", "82.2475", "5.5");
        cities.findViewById(R.id.btnCTAdd).performClick();
        // A count of 1 also shows each test starts with no stored cities.
        assertEquals(1, ((ListView) cities.findViewById(R.id.lstCT)).getCount());

        Spinner offered = birth(1, 9999).findViewById(R.id.llBRPerson1).findViewById(R.id.spnBRCity);
        boolean found = false;
        for (int i = 0; i < offered.getCount(); i++) found |= offered.getItemAtPosition(i).equals("Kakinada");
        assertTrue(found);
        // 13 entries means the spinner offers 12 others plus the new city.
        assertEquals(13, offered.getCount());
    }

    @Test
    public void badCityInputStoresNothing() {
        startHome();
        cityactivity cities = start(cityactivity.class, new Intent());
        // A word in the latitude field is rejected with the same toast as an empty name.
        enter(cities, "Kakinada", "north", "82.2475", "5.5");
        cities.findViewById(R.id.btnCTAdd).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Enter the city name"));
        enter(cities, "", "16.9891", "82.2475", "5.5");
        cities.findViewById(R.id.btnCTAdd).performClick();
        // A new city screen reloads the list from storage, and 0 rows show that neither rejected
        // entry was kept.
        assertEquals(0, ((ListView) start(cityactivity.class, new Intent()).findViewById(R.id.lstCT)).getCount());
    }

    /**
     * Takes every field as text, so non-numeric values can be typed as a user would type them.
     */
    static void enter(cityactivity cities, String name, String latitude, String longitude, String zone) {
        ((EditText) cities.findViewById(R.id.edtCTName)).setText(name);
        ((EditText) cities.findViewById(R.id.edtCTLat)).setText(latitude);
        ((EditText) cities.findViewById(R.id.edtCTLong)).setText(longitude);
        ((EditText) cities.findViewById(R.id.edtCTZone)).setText(zone);
    }
}
