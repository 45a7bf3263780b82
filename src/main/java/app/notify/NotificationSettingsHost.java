/*
 * Ties the settings screen to storage: the progress dialog is shown on the main thread, a fetch or
 * save task does the blocking work on a worker thread, and each task closes the dialog here before
 * calling listener.
 */
package app.notify;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import app.util.PrefsHelper;

import com.google.gson.Gson;
import com.jalbenia.hindinews.pojo.config.Config;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads and saves the push category choices for the notification settings screen and reports back
 * to it. The choices are kept in the "GCMIntegration" preferences as one JSON object of
 * name -> enabled (MASTER_KEY for the master switch); the category names come from the cached app
 * config. A registered device also sends its choices to the push server.
 */
public class NotificationSettingsHost {
    public static final String PREF_KEY = "notification_categories";
    public static final String MASTER_KEY = "all";

    public final Activity activity;
    public final BaseFragment listener;
    /**
     * Created on the first show and reused for later shows on the same activity.
     */
    public ProgressDialog progressDialog;

    public NotificationSettingsHost(Activity activity, BaseFragment listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Call on the main thread; the dialog goes away when a task reports back.
     */
    public void showProgressDialog() {
        // A finishing activity cannot show a dialog, so the call does nothing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (activity != null) {
            // Tasks call this from worker threads, so the dismiss runs on the UI thread.
            activity.runOnUiThread(() -> {
                if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
                    progressDialog.dismiss();
                }
            });
        }
    }

    /**
     * The master row first, then every category of the cached config; a choice never saved is on.
     */
    public static ArrayList<NotificationCategory> loadCategories(Context context) {
        // For example, stored choices all=false and sports=true with config names sports and city
        // give the rows all off, sports on and city on.
        JSONObject choices = readChoices(context);
        ArrayList<NotificationCategory> categories = new ArrayList<>();
        categories.add(new NotificationCategory(MASTER_KEY, choices.optBoolean(MASTER_KEY, true)));
        String json = PrefsHelper.getString(context, "config");
        // The config is parsed from the cached JSON on each call; with no cached config only the
        // master row is returned.
        Config config = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, Config.class);
        List<String> names = config != null ? config.getPushnotificationCategories() : null;
        if (names != null) {
            for (String name : names) {
                categories.add(new NotificationCategory(name, choices.optBoolean(name, true)));
            }
        }
        return categories;
    }

    /**
     * Sends the choices to the push server when the device is registered, then stores them. A
     * failed send stores nothing and gives false.
     */
    public static boolean saveCategories(Context context, ArrayList<NotificationCategory> categories) {
        JSONObject choices = new JSONObject();
        try {
            for (NotificationCategory category : categories) {
                // A repeated name keeps its last value, since put overwrites the key.
                choices.put(category.name, category.enabled);
            }
        } catch (JSONException e) {
            // put throws for a null name; then nothing is sent or stored.
            return false;
        }
        String deviceId = GcmPrefs.getPreference(context, "deviceId");
        // A device that never registered, or whose registration failed, skips the server and only
        // stores locally, still returning true.
        if (!TextUtils.isEmpty(deviceId) && !PushTokenService.FAILED_DEVICE_ID.equals(deviceId)) {
            try {
                JSONObject body = new JSONObject();
                body.put("deviceId", deviceId);
                body.put("categories", choices);
                // The body is deviceId plus the whole choices object; the access key stored at
                // registration goes as the header.
                HttpUtil.request("POST", PushTokenService.PUSH_SERVER + "categories",
                        GcmPrefs.getPreference(context, "accessEndPoint"), body);
            } catch (Exception e) {
                return false;
            }
        }
        GcmPrefs.setPreference(context, PREF_KEY, choices.toString());
        return true;
    }

    private static JSONObject readChoices(Context context) {
        String stored = GcmPrefs.getPreference(context, PREF_KEY);
        try {
            // Empty or unreadable stored text gives an empty object, so every choice falls back to
            // on.
            return TextUtils.isEmpty(stored) ? new JSONObject() : new JSONObject(stored);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
