/*
 * Drives the screens end to end on the reference chart and a matching pair. It checks the computed
 * arrays in the intent birthactivity starts, the rows the result screens build, section and drawer
 * navigation through birthactivity.onActivityResult, and input checks. Activities are built fresh
 * and results are passed by hand with giveResult, so each giveResult must come after the screen
 * has set its result and before next reads what the caller started.
 */
package ace.astrosoft_telugu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ChartTest extends AppTest {

    /**
     * One arc minute for degrees; twice it for rise and set hours is two minutes of time.
     */
    static final double MINUTE = 1 / 60.0;

    @Test
    public void horoscopeComputesReferenceChart() {
        // 9999 keeps the year editable so 1990 can be typed.
        Intent shown = showReference(birth(1, 9999));
        assertEquals(detailshorosactivity.class.getName(), shown.getComponent().getClassName());
        assertArrayEquals(new String[]{"Ravi"}, shown.getStringArrayExtra("hnam"));
        // The hour is the 12-hour 07, not 7.5.
        assertArrayEquals(new String[]{"05!Jan!1990!07!30!AM"}, shown.getStringArrayExtra("bdtl"));
        double[] p = shown.getDoubleArrayExtra("position");
        assertEquals(270.275, p[0], MINUTE);
        assertEquals(260.746, p[1], MINUTE);
        assertEquals(359.122, p[2], MINUTE);
        assertEquals(294.524, p[8], MINUTE);
        assertEquals(114.524, p[9], MINUTE);
        // Negative daily motion: body 8 is retrograde here.
        assertTrue(shown.getDoubleArrayExtra("motion")[8] < 0);
        assertEquals(6.791, shown.getDoubleArrayExtra("sunrise")[0], 2 * MINUTE);
        assertEquals(17.921, shown.getDoubleArrayExtra("sunset")[0], 2 * MINUTE);
        assertEquals(12.467, shown.getDoubleArrayExtra("moonrise")[0], 2 * MINUTE);
        assertEquals(0.596, shown.getDoubleArrayExtra("moonset")[0], 2 * MINUTE);

        detailshorosactivity details = start(detailshorosactivity.class, shown);
        // The heading belongs to matching and is hidden for a single chart.
        assertFalse(details.findViewById(R.id.txtdtlHGHeader).isShown());
        ListView rows = details.findViewById(R.id.lstdtlH);
        // p[0] = 270.275 gives sign 270.275/30, truncated to 9.
        assertEquals(telugu.signNames[9], row(rows, telugu.planetNames[0], "data1"));
        // The rasi row follows p[2]: 359.122/30 truncates to 11.
        assertEquals(telugu.signNames[11], row(rows, telugu.rasiLabel, "data1"));
    }

    @Test
    public void housesFollowSripati() {
        Intent shown = showReference(birth(1, 9999));
        double[] p = shown.getDoubleArrayExtra("position");
        double[] middle = shown.getDoubleArrayExtra("housecusp"), start = shown.getDoubleArrayExtra("bhav");
        // The first middle equals position 0 and the seventh lies opposite it.
        assertEquals(p[0], middle[0], 1e-9);
        assertEquals((p[0] + 180) % 360, middle[6], 1e-9);
        // Middles 3 and 9 are opposite, and middle 1 is a third of the forward arc from middle 0
        // to middle 3.
        assertEquals((middle[9] + 180) % 360, middle[3], 1e-9);
        assertEquals(middle[0] + (middle[3] - middle[0] + 360) % 360 / 3, middle[1], 1e-9);
        // the 1st bhava starts half way from the 12th middle, across 0 degrees where it lies
        assertEquals((middle[11] + (middle[0] - middle[11] + 360) % 360 / 2) % 360, start[0], 1e-9);
    }

    @Test
    public void matchingTotalsKootasAndSwitchesTables() {
        // Menu 2 shows both panels.
        birthactivity birth = birth(2, 9999);
        assertEquals(View.VISIBLE, birth.findViewById(R.id.llBRPerson2).getVisibility());
        fill(birth.findViewById(R.id.llBRPerson1), "Ravi", 5, 1, "1990", 7, 30, false, "Hyderabad");
        fill(birth.findViewById(R.id.llBRPerson2), "Sita", 13, 8, "1992", 10, 15, true, "Vijayawada");
        birth.findViewById(R.id.btnBRShow).performClick();
        Intent shown = next(birth);
        // Two persons at 13 slots each.
        assertEquals(26, shown.getDoubleArrayExtra("position").length);

        detailshorosactivity details = start(detailshorosactivity.class, shown);
        TextView heading = details.findViewById(R.id.txtdtlHGHeader);
        assertTrue(heading.isShown());
        assertEquals(telugu.matchingDetailsLabel, heading.getText().toString());
        ListView rows = details.findViewById(R.id.lstdtlH);
        double sum = 0;
        // The first eight rows are the kootas; their data3 scores must add up to the Total row,
        // whose data2 shows 36.
        for (int i = 0; i < 8; i++) sum += Double.parseDouble(cell(rows, i, "data3"));
        assertEquals(" 36", row(rows, telugu.totalLabel, "data2"));
        assertEquals(sum, Double.parseDouble(row(rows, telugu.totalLabel, "data3")), 1e-9);
        // Read from the boy's column of the matching table, then compared with data1 on the boy's
        // own chart.
        String boyVarna = row(rows, telugu.varnaLabel, "data0");
        // Sita's star 22 (Dhanishta) has vedha with star 4 alone, though 4 has it with 13 and 22
        assertEquals(telugu.nakshatraNames[4], row(rows, telugu.vedhaLabel, "data1"));

        TextView title = details.findViewById(R.id.txtdtlHHead);
        // Boy switches the same list and title to Ravi's chart, Match switches back, and Boy still
        // works after that.
        details.findViewById(R.id.btndtlHBoy).performClick();
        assertTrue(title.getText().toString().startsWith("Ravi 05-Jan-1990"));
        assertEquals(boyVarna, row(rows, telugu.varnaLabel, "data1"));
        details.findViewById(R.id.btndtlHMatch).performClick();
        assertEquals("Ravi - Sita", title.getText().toString());
        details.findViewById(R.id.btndtlHBoy).performClick();
        assertTrue(title.getText().toString().startsWith("Ravi 05-Jan-1990"));
    }

    @Test
    public void panchangNamesThePlace() {
        birthactivity birth = birth(3, 9999);
        assertEquals(View.GONE, birth.findViewById(R.id.edtBRName).getVisibility());
        // showReference types Ravi into the hidden name field, but hnam comes back as the city
        // name.
        Intent shown = showReference(birth);
        assertArrayEquals(new String[]{"Hyderabad"}, shown.getStringArrayExtra("hnam"));

        ListView rows = start(detailshorosactivity.class, shown).findViewById(R.id.lstdtlH);
        // Paksha index 0 and tithi 8 hold for the reference date.
        assertEquals(telugu.pakshaNames[0], row(rows, telugu.pakshaLabel, "data1"));
        assertEquals(telugu.getTithiName(8), row(rows, telugu.tithiLabel, "data1"));
    }

    @Test
    public void sectionsOpenBhavaOtherDetailsAndMainDetails() {
        birthactivity birth = birth(1, 9999);
        Intent shown = showReference(birth);
        detailshorosactivity details = start(detailshorosactivity.class, shown);
        // The section button ends details with result 114; giveResult hands it to birth, which
        // opens bhavactivity with the same extras.
        details.findViewById(R.id.btnHRSbhavdtls).performClick();
        giveResult(birth, shown, details);
        Intent bhavIntent = next(birth);
        assertEquals(bhavactivity.class.getName(), bhavIntent.getComponent().getClassName());
        ListView houses = start(bhavactivity.class, bhavIntent).findViewById(R.id.lstBD);
        // Twelve bhava rows; the first matches position 0 at 270.275, sign 9.
        assertEquals(12, houses.getAdapter().getCount());
        assertEquals(telugu.signShortNames[9], cell(houses, 0, "bhavmr"));
        assertTrue(cell(houses, 0, "planet").contains(telugu.planetNames[0]));

        details = start(detailshorosactivity.class, shown);
        details.findViewById(R.id.btnHRSotherdtls).performClick();
        giveResult(birth, shown, details);
        Intent otherIntent = next(birth);
        otherdetailsactivity other = start(otherdetailsactivity.class, otherIntent);
        assertEquals(telugu.amirthathiyogaLabel, cell((ListView) other.findViewById(R.id.lstOD), 0, "detail"));

        // Main details from other details goes back through birth, which reopens
        // detailshorosactivity and stays open.
        other.findViewById(R.id.btnHRSmaindtls).performClick();
        giveResult(birth, otherIntent, other);
        assertEquals(detailshorosactivity.class.getName(), next(birth).getComponent().getClassName());
        assertFalse(birth.isFinishing());
    }

    @Test
    public void drawerCarriesUserBack() {
        mainactivity home = startHome();
        home.findViewById(R.id.btnHoros).performClick();
        Intent birthIntent = next(home);
        birthactivity birth = start(birthactivity.class, birthIntent.putExtra("setyear", 9999));
        Intent shown = showReference(birth);

        // nav_horos returns a result that keeps birth open.
        pick(start(detailshorosactivity.class, shown), R.id.DTLHNav_view, R.id.nav_horos, birth, shown);
        assertFalse(birth.isFinishing());

        // nav_mmatch closes birth with result 112, which home receives and stays open for.
        pick(start(detailshorosactivity.class, shown), R.id.DTLHNav_view, R.id.nav_mmatch, birth, shown);
        assertTrue(birth.isFinishing());
        assertEquals(112, shadowOf(birth).getResultIntent().getIntExtra("result", 0));
        giveResult(home, birthIntent, birth);
        assertFalse(home.isFinishing());

        // Home from a screen whose caller had gone leaves its flag; the next chart starts afresh
        app.getSharedPreferences("AstroPref", 0).edit().putString("gohome", "1").commit();
        // show resets the flag before starting details, so the back press below leaves birth open.
        birth = start(birthactivity.class, birthIntent);
        shown = showReference(birth);
        detailshorosactivity details = start(detailshorosactivity.class, shown);
        details.onBackPressed();
        giveResult(birth, shown, details);
        assertFalse(birth.isFinishing());
        // nav_exit sets finish, which birth sees first and closes; home then starts
        // contactactivity and finishes.
        pick(start(detailshorosactivity.class, shown), R.id.DTLHNav_view, R.id.nav_exit, birth, shown);
        assertTrue(birth.isFinishing());
        giveResult(home, birthIntent, birth);
        assertEquals(contactactivity.class.getName(), next(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    /**
     * Runs the drawer item as a tap would, then passes the screen's result to birth under the
     * shown request.
     */
    static void pick(Activity screen, int navigation, int item, birthactivity birth, Intent shown) {
        NavigationView drawer = screen.findViewById(navigation);
        drawer.getMenu().performIdentifierAction(item, 0);
        giveResult(birth, shown, screen);
    }

    @Test
    public void missingInputShowsToastAndTrialFixesYear() {
        // 2015 stands for a fixed trial year: the field is filled and disabled.
        birthactivity birth = birth(1, 2015);
        EditText year = birth.findViewById(R.id.llBRPerson1).findViewById(R.id.edtBRYear);
        assertFalse(year.isEnabled());
        assertEquals("2015", year.getText().toString());
        // With the name empty, show stops before starting anything.
        birth.findViewById(R.id.btnBRShow).performClick();
        assertNull(next(birth));
        assertEquals("Enter the name and choose the city", ShadowToast.getTextOfLatestToast());

        birth = birth(1, 9999);
        // An empty year string fails Integer.parseInt.
        fill(birth.findViewById(R.id.llBRPerson1), "Ravi", 5, 1, "", 7, 30, false, "Hyderabad");
        birth.findViewById(R.id.btnBRShow).performClick();
        assertNull(next(birth));
        assertEquals("Enter the year", ShadowToast.getTextOfLatestToast());
    }
}
