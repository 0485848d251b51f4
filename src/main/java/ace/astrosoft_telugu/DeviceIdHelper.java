package ace.astrosoft_telugu;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Reads the phone's device id, which getDeviceKey hashes into the device key.
 */
public class DeviceIdHelper {

	/**
	 * An empty string where the system gives no id or refuses it.
	 */
	@SuppressWarnings("deprecation")
	public static String getDeviceId(Context context) {
		try {
			String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
			return deviceId == null ? "" : deviceId;
		} catch (SecurityException e) {
			return "";
		}
	}
}
