/*
 * Builds a new JSON object describing this install for push registration. The package name and
 * version code come from PackageManager, and the OS release and model come from Build.
 */
package push;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the push server is told about this device when it registers a token.
 */
public class DeviceInfo {

    /**
     * The platform, package, app version code, OS version and model; the caller adds the token.
     */
    public static JSONObject getDeviceJson(Context context) throws JSONException, PackageManager.NameNotFoundException {
        JSONObject device = new JSONObject();
        device.put("platform", "android");
        device.put("packageName", context.getPackageName());
        // versionCode is read from this app's own PackageInfo; NameNotFoundException is passed up
        // to the caller, not handled here.
        device.put("appVersion", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        device.put("osVersion", Build.VERSION.RELEASE);
        device.put("model", Build.MODEL);
        return device;
    }
}
