/*
 * Checks that READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE are both granted; once they are, it
 * opens mainactivity and closes itself. onCreate asks for any missing permission. It does this
 * through a Snackbar button when the system says a rationale should be shown, or directly
 * otherwise. The answer arrives in onRequestPermissionsResult, which updates the two flags and
 * calls proceedIfGranted again. The two boolean fields are the state proceedIfGranted reads.
 */
package ace.astrosoft_telugu;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

public class permissionactivity extends Activity {
    public boolean storageGranted, phoneStateGranted;
    /**
     * Request codes sent with requestPermissions: 1 from the Snackbar button, 2 from the direct
     * request.
     */
    private final int enableRequestCode=1, permissionRequestCode=2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);

        phoneStateGranted = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        storageGranted = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        // Asks once; the answer comes to onRequestPermissionsResult.
        if (!phoneStateGranted || !storageGranted) {
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is −1, so the sum is 0 only when both
            // are granted. One denial gives −1 and two give −2.
            if (ContextCompat.checkSelfPermission(this,android.Manifest.permission.WRITE_EXTERNAL_STORAGE)+ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,android.Manifest.permission.WRITE_EXTERNAL_STORAGE)|| ActivityCompat.shouldShowRequestPermissionRationale(this,android.Manifest.permission.READ_PHONE_STATE)) {
                Snackbar.make(findViewById(android.R.id.content), "Please Grant Permissions", Snackbar.LENGTH_INDEFINITE).setAction("ENABLE",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    ActivityCompat.requestPermissions(permissionactivity.this,new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,android.Manifest.permission.READ_PHONE_STATE},enableRequestCode);
                    }
                }).show();
            }
            else {
                ActivityCompat.requestPermissions(this,new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,android.Manifest.permission.READ_PHONE_STATE},permissionRequestCode);
                    }
                }
            // requestPermissions returns before the user answers, so these re-reads usually still
            // show the old state. proceedIfGranted below moves on only if both permissions were
            // already granted.
            phoneStateGranted = ContextCompat.checkSelfPermission(getApplicationContext(),android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
            storageGranted = ContextCompat.checkSelfPermission(getApplicationContext(),android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            }
        proceedIfGranted();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results for this class's own codes 1 and 2 refresh the stored flags for proceedIfGranted.
        if (requestCode != 3) {
            phoneStateGranted = ContextCompat.checkSelfPermission(getApplicationContext(),android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
            storageGranted = ContextCompat.checkSelfPermission(getApplicationContext(),android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            proceedIfGranted();
    } else {
            // grantResults follows the order of the requested array: index 0 is storage and index
            // 1 is phone state.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                storageGranted = phoneStateGranted = true;
            proceedIfGranted();
            }
            else {
            Snackbar.make(findViewById(android.R.id.content), "Enable Permissions from settings", Snackbar.LENGTH_INDEFINITE).setAction("ENABLE", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens this app's page in system settings in a new task kept out of history and
                // recents, so the user can grant the permissions by hand.
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:"+getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
                    }
                }).show();
            }
        }
    }

    /**
     * Moves on only when both flags are true: it starts mainactivity with extra notification 99
     * and request code 100, then finishes. Otherwise it does nothing and the screen stays.
     */
    public void proceedIfGranted() {
        if (phoneStateGranted && storageGranted) {
        Intent i = new Intent(this, mainactivity.class);
        i.putExtra("notification", 99);
        startActivityForResult(i, 100);
        finish();
    }
}
}
