/*
 * Fixes the device's ANDROID_ID before each test so the key on the registration screen is
 * repeatable, then reaches that screen by the same taps a user makes: home, settings, register.
 * Saving a code writes the key, name and code to astrosoft.inf and closes the screen, but a code
 * that doesn't match the key still leaves home in trial mode. An empty code is refused with a
 * toast and nothing is written. The home options menu reuses the registration screen in contact
 * mode, with its register block hidden, and keeps home open, while the other item closes home.
 */
package ace.astrosoft_telugu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends AppTest {

    /**
     * A fixed ID makes the expected key computed below the same on every run.
     */
    static final String ANDROID_ID = "9774d56d682e549c";

    @Before
    public void deviceId() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
    }

    /**
     * Each click's intent, taken with next, is passed to start, so the returned screen was opened
     * exactly as the previous one asked.
     */
    registeractivity openRegister() {
        mainactivity home = startHome();
        home.findViewById(R.id.btnSettings).performClick();
        mainsettingsactivity menu = start(mainsettingsactivity.class, next(home));
        menu.findViewById(R.id.btnMSRegister).performClick();
        return start(registeractivity.class, next(menu));
    }

    @Test
    public void registerStoresCodeForTheLicenceCheck() throws Exception {
        registeractivity register = openRegister();
        // The expected key comes from the same telugu function, fed the device ID and this
        // ANDROID_ID, so the check follows the app's own derivation and holds no literal key.
        String key = telugu.getDeviceKey(DeviceIdHelper.getDeviceId(app), ANDROID_ID);
        assertEquals(key, ((TextView) register.findViewById(R.id.txtRGKey)).getText().toString());
        ((EditText) register.findViewById(R.id.edtRGName)).setText("Ravi");
        ((EditText) register.findViewById(R.id.edtRGCode)).setText("0000000000");
        register.findViewById(R.id.btnRGSave).performClick();
        assertTrue(register.isFinishing());

        File inf = new File(Environment.getExternalStorageDirectory(), register.getString(R.string.app_path) + "/astrosoft.inf");
        // Spaces are dropped from the key and the parts are joined with "!", so a key shown as "AB
        // CD" would store "ABCD!Ravi!0000000000".
        assertEquals(key.replace(" ", "") + "!Ravi!0000000000", new String(Files.readAllBytes(inf.toPath()), StandardCharsets.UTF_8));
        // a code that is not the one bought for this key leaves the trial in force
        TextView message = startHome().findViewById(R.id.tvMPerMsg);
        assertTrue(message.getText().toString().contains("Trial"));
    }

    @Test
    public void emptyCodeWritesNothing() {
        registeractivity register = openRegister();
        // Neither name nor code is filled in, and the toast names the missing code.
        register.findViewById(R.id.btnRGSave).performClick();
        assertEquals("Enter the activation code", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
        assertFalse(new File(Environment.getExternalStorageDirectory(), register.getString(R.string.app_path) + "/astrosoft.inf").exists());
    }

    @Test
    public void contactUsFromHomeMenuAndSettings() {
        mainactivity home = startHome();
        Menu menu = new RoboMenu(app);
        home.onCreateOptionsMenu(menu);
        // Menu order matters: index 1 is the contact entry, and index 0 is the one that closes
        // home at the end.
        assertEquals("Contact Us", menu.getItem(1).getTitle().toString());
        home.onOptionsItemSelected(menu.getItem(1));
        Intent contact = next(home);
        assertEquals(registeractivity.class.getName(), contact.getComponent().getClassName());
        // head 1 puts the registration screen into contact mode, checked below by the hidden
        // register block and the contact heading.
        assertEquals(1, contact.getIntExtra("head", 0));
        // Contact leaves home running, while item 0 finishes it.
        assertFalse(home.isFinishing());

        registeractivity screen = start(registeractivity.class, contact);
        assertEquals(View.GONE, screen.findViewById(R.id.llRGRegister).getVisibility());
        assertEquals(screen.getString(R.string.contact_us), ((TextView) screen.findViewById(R.id.txtRGHead)).getText().toString());

        home.onOptionsItemSelected(menu.getItem(0));
        assertEquals(contactactivity.class.getName(), next(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
