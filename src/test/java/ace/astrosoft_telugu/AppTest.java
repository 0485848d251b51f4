/*
 * Shared Robolectric setup and helpers for the screen tests. Before each test the application gets
 * storage and phone-state permissions, no active network, and a label source loaded from the app's
 * assets. Helpers start the home screen through permissionactivity, open birthactivity with a
 * given menu and year, fill a birth panel, click Show and capture the started intent, hand results
 * back between activities, and read SimpleAdapter rows by column.
 */
package ace.astrosoft_telugu;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Map;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app as a user who granted both permissions starts it, with no network (the trial). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Set in grant before every test.
     */
    Application app;
    /** English and Telugu labels as the screens load them. */
    AstroBaseActivity telugu = new AstroBaseActivity() {};

    @Before
    public void grant() {
        app = RuntimeEnvironment.getApplication();
        // Granted before any screen is built.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Loaded per test from the same assets the screens read; tests compare screen text against
        // these fields.
        telugu.loadStrings(app.getAssets());
    }

    mainactivity startHome() {
        // mainactivity is built from the intent permissionactivity started, so the gate's setup
        // runs first and its extras carry over.
        permissionactivity gate = Robolectric.buildActivity(permissionactivity.class).setup().get();
        return Robolectric.buildActivity(mainactivity.class, shadowOf(gate).getNextStartedActivity()).setup().get();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * setup takes the activity through create to resume and makes it visible, so views are laid
     * out and clickable on return.
     */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Hands a finished screen's result back to the screen that started it, as the system does. */
    static void giveResult(Activity caller, Intent request, Activity finished) {
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The birth screen as the home screen opens it (data files copied first). */
    birthactivity birth(int menu, int year) {
        // Run for its side effects only; the home activity is discarded.
        startHome();
        return start(birthactivity.class, new Intent(app, birthactivity.class).putExtra("mainmenu", menu)
                .putExtra("setyear", year).putExtra("register", false).putExtra("setpdf", false));
    }

    /** 1990-01-05 07:30 AM, Hyderabad: the reference chart of NOTES.md. */
    static Intent showReference(birthactivity birth) {
        // Day 5, January, 7:30 AM become spinner positions 4, 0, 6, 30 and 0.
        fill(birth.findViewById(R.id.llBRPerson1), "Ravi", 5, 1, "1990", 7, 30, false, "Hyderabad");
        birth.findViewById(R.id.btnBRShow).performClick();
        return next(birth);
    }

    /**
     * Positions mirror birthactivity: day, month and hour go in as value - 1, minutes as the
     * value.
     */
    static void fill(View person, String name, int day, int month, String year, int hour, int minute, boolean pm, String city) {
        ((EditText) person.findViewById(R.id.edtBRName)).setText(name);
        ((Spinner) person.findViewById(R.id.spnBRDay)).setSelection(day - 1);
        ((Spinner) person.findViewById(R.id.spnBRMonth)).setSelection(month - 1);
        ((EditText) person.findViewById(R.id.edtBRYear)).setText(year);
        ((Spinner) person.findViewById(R.id.spnBRHour)).setSelection(hour - 1);
        ((Spinner) person.findViewById(R.id.spnBRMinute)).setSelection(minute);
        ((Spinner) person.findViewById(R.id.spnBRAmPm)).setSelection(pm ? 1 : 0);
        // Chosen by matching text; with no match the spinner keeps its selection, with duplicates
        // the last match wins.
        Spinner cities = person.findViewById(R.id.spnBRCity);
        for (int i = 0; i < cities.getCount(); i++)
            if (cities.getItemAtPosition(i).equals(city)) cities.setSelection(i);
    }

    @SuppressWarnings("unchecked")
    static String cell(ListView list, int row, String column) {
        // Each SimpleAdapter item is the map that built its row.
        return ((Map<String, String>) list.getAdapter().getItem(row)).get(column);
    }

    /** The row of a two-column table whose "detail" is label. */
    static String row(ListView list, String label, String column) {
        // Scans the detail column and fails the test with AssertionError when no row has the
        // label.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (label.equals(cell(list, i, "detail"))) return cell(list, i, column);
        throw new AssertionError("no row " + label);
    }

    /**
     * Debugging dump of visible text, indented two spaces per nesting level; a hidden view and all
     * its children are skipped.
     */
    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
