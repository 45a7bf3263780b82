/*
 * Reads the device's ANDROID_ID from the system's secure settings, and returns an empty string
 * instead of null when the setting is missing.
 */
package device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * The device identifier the app sends with personalised requests.
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
