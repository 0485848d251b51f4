/*
 * Follows the app from its launcher gate to the home screen and back out. With permissions in
 * place, the gate forwards straight to home with a notification extra of 99 and finishes. With
 * both permissions denied it requests them under code 2 and forwards only once that result reports
 * them granted. Home copies two data files to the app folder, shows the trial message and opens
 * the birth screen with a 2015 year. Exit and Back both lead to the closing screen, and its Close
 * button finishes it.
 */
package ace.astrosoft_telugu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTest {

    /** Starts the app as its launcher does and prints the home screen (the README's start command). */
    @Test
    public void gateOpensHomeScreen() {
        // Built directly, with no intent, as the launcher opens it; setup runs create, start and
        // resume, so the gate acts at once.
        permissionactivity gate = Robolectric.buildActivity(permissionactivity.class).setup().get();
        Intent next = next(gate);
        assertEquals(mainactivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 is used only if the extra is missing, so this also shows the extra was
        // set.
        assertEquals(99, next.getIntExtra("notification", 0));
        assertTrue(gate.isFinishing());

        mainactivity home = start(mainactivity.class, next);
        print(home.findViewById(android.R.id.content), "");
    }

    @Test
    public void gateAsksForPermissionsAndOpensHomeOnceGranted() {
        String[] both = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        // Both are denied first so the gate has to ask for them.
        shadowOf(app).denyPermissions(both);
        permissionactivity gate = Robolectric.buildActivity(permissionactivity.class).setup().get();
        // The code recorded here is the one fed back in the callback below.
        assertEquals(2, shadowOf(gate).getLastRequestedPermission().requestCode);
        assertNull(next(gate).getComponent()); // the system's permission dialog, not home

        shadowOf(app).grantPermissions(both);
        // Robolectric shows no dialog, so the result callback is called directly with the same
        // code and permissions and a grant for each.
        gate.onRequestPermissionsResult(2, both, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(mainactivity.class.getName(), next(gate).getComponent().getClassName());
    }

    @Test
    public void homeCopiesDataAndOpensTrialHoroscope() {
        mainactivity home = startHome();
        File data = new File(Environment.getExternalStorageDirectory(), home.getString(R.string.app_path));
        // A non-zero length shows each file was copied with content, not just created.
        assertTrue(new File(data, "astrosoft.jet").length() > 0);
        assertTrue(new File(data, "astrosoft1.jet").length() > 0);
        TextView message = home.findViewById(R.id.tvMPerMsg);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertTrue(message.getText().toString().contains("Trial"));

        home.findViewById(R.id.btnHoros).performClick();
        Intent birth = next(home);
        assertEquals(birthactivity.class.getName(), birth.getComponent().getClassName());
        assertEquals(1, birth.getIntExtra("mainmenu", 0));
        // The birth screen receives 2015 as its year, the year PdfTest uses for the trial case.
        assertEquals(2015, birth.getIntExtra("setyear", 0));
    }

    @Test
    public void exitOpensClosingScreen() {
        mainactivity home = startHome();
        home.findViewById(R.id.btnMExit).performClick();
        assertEquals(contactactivity.class.getName(), next(home).getComponent().getClassName());
        assertTrue(home.isFinishing());

        // A new home is started because the first one has already finished.
        home = startHome();
        home.onBackPressed();
        assertEquals(contactactivity.class.getName(), next(home).getComponent().getClassName());
        assertTrue(home.isFinishing());

        contactactivity closing = start(contactactivity.class, new Intent());
        closing.findViewById(R.id.btnCNClose).performClick();
        assertTrue(closing.isFinishing());
    }
}
