package ace.astrosoft_telugu;

import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * head 0, Register: shows this device's key and stores the user's name and the activation code
 * bought for it in astrosoft.inf, where mainactivity.verifyLicense reads it at the next start.
 * head 1, Contact Us: only how to buy and get support.
 */
public class registeractivity extends AstroBaseActivity {

	private String deviceKey;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		if (getIntent().getIntExtra("head", 0) == 1) {
			((TextView) findViewById(R.id.txtRGHead)).setText(R.string.contact_us);
			findViewById(R.id.llRGRegister).setVisibility(View.GONE);
		} else {
			String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
			deviceKey = getDeviceKey(DeviceIdHelper.getDeviceId(this), androidId);
			((TextView) findViewById(R.id.txtRGKey)).setText(deviceKey);
		}
	}

	public void save(View view) {
		String name = ((EditText) findViewById(R.id.edtRGName)).getText().toString().trim();
		String code = ((EditText) findViewById(R.id.edtRGCode)).getText().toString().trim();
		if (code.length() == 0) {
			Toast.makeText(this, "Enter the activation code", Toast.LENGTH_LONG).show();
			return;
		}
		File licenseFile = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_path), "astrosoft.inf");
		try {
			FileWriter writer = new FileWriter(licenseFile);
			writer.write(deviceKey.replace(" ", "") + "!" + name + "!" + code);
			writer.close();
		} catch (IOException e) {
			Toast.makeText(this, "Not saved: " + e.getMessage(), Toast.LENGTH_LONG).show();
			return;
		}
		Toast.makeText(this, "Saved in " + licenseFile + ", checked at the next start", Toast.LENGTH_LONG).show();
		finish();
	}
}
