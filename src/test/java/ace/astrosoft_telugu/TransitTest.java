/*
 * Opens the transit screen from home and checks the nine default rows: the names run
 * planetNames[1..9], each star is a known nakshatra, degrees within a sign stay under 30, and Ketu
 * sits six signs from Rahu. Storing defplnt 12 in AstroPref and reopening yields twelve rows, the
 * last one planetNames[12].
 */
package ace.astrosoft_telugu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import java.util.Arrays;

import org.junit.Test;

public class TransitTest extends AppTest {

    ListView openTransit() {
        mainactivity home = startHome();
        home.findViewById(R.id.btnTransit).performClick();
        return start(transitactivity.class, next(home)).findViewById(R.id.lstTR);
    }

    @Test
    public void transitShowsPlanetsNow() {
        ListView rows = openTransit();
        assertEquals(9, rows.getAdapter().getCount());
        for (int i = 0; i < 9; i++) {
            assertEquals(telugu.planetNames[i + 1], cell(rows, i, "planet"));
            assertTrue(Arrays.asList(telugu.nakshatraNames).contains(cell(rows, i, "star")));
            // The first two characters after trimming are the whole degrees; a cell starting "17"
            // gives 17, and a sign spans 30 degrees.
            assertTrue(Integer.parseInt(cell(rows, i, "degree").trim().substring(0, 2)) < 30);
        }
        int rahu = Arrays.asList(telugu.signNames).indexOf(cell(rows, 7, "rasi"));
        int ketu = Arrays.asList(telugu.signNames).indexOf(cell(rows, 8, "rasi"));
        assertTrue(rahu >= 0);
        // Rahu in sign 8 puts Ketu at (8+6)%12 = 2; the modulo handles wrap-around.
        assertEquals((rahu + 6) % 12, ketu);

        // commit writes synchronously, so the reopened screen reads 12.
        app.getSharedPreferences("AstroPref", 0).edit().putInt("defplnt", 12).commit();
        rows = openTransit();
        assertEquals(12, rows.getAdapter().getCount());
        assertEquals(telugu.planetNames[12], cell(rows, 11, "planet"));
    }
}
