/*
 * Mostly one-line delegations to TextUtils, PrefsHelper, PreferenceStore and CommonMethods, with
 * several aliases of the same helper. The methods with logic of their own turn nulls into "", read
 * or write the signed-in user's preference keys, or build intents and parameter maps. The user
 * values that saveSocialResponse writes are read back by getAuthToken and getPreference under the
 * same keys.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import app.util.AppConstants;
import app.util.CommonMethods;
import app.util.NetworkUtils;
import app.util.PrefsHelper;

import com.google.gson.Gson;
import com.jalbenia.hindinews.AppController;
import com.jalbenia.hindinews.pojo.config.AppConfig;
import com.jalbenia.hindinews.pojo.config.Config;
import com.jalbenia.hindinews.pojo.cricket.InningsDetail;
import com.jalbenia.hindinews.pojo.cricket.TeamDetail;
import com.jalbenia.hindinews.pojo.sso.Data;
import com.jalbenia.hindinews.pojo.sso.SocialResponsePojo;
import com.jalbenia.hindinews.ui.storydetail.fragment.StoryDetailActivity;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import helpers.StoryParams;

/**
 * Small helpers of the newer screens: text checks, the signed-in user's stored values, the stored
 * config, similar-stories request parameters, sharing and cricket score text.
 */
public class StringUtils {

    public static boolean isEmpty(String value) {
        // TextUtils.isEmpty treats null and "" as empty but " " as text; isNotEmpty and
        // isNullOrEmpty follow the same rule.
        return TextUtils.isEmpty(value);
    }

    public static boolean isNotEmpty(String value) {
        return !TextUtils.isEmpty(value);
    }

    public static boolean isNullOrEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    public static String nullToEmpty(String value) {
        // The builders below use it so that map values and preference writes get "" instead of
        // null.
        return value == null ? "" : value;
    }

    public static String orEmpty(String value) {
        return nullToEmpty(value);
    }

    public static String getNonNull(String value) {
        return nullToEmpty(value);
    }

    /**
     * The first value when it holds text, otherwise the second.
     */
    public static String firstNonEmpty(String first, String second) {
        // ("", "abc") gives "abc"; (null, null) gives null, since the second value is returned
        // without a check.
        return isNotEmpty(first) ? first : second;
    }

    /**
     * A campaign value as a query parameter takes it: trimmed, null as "".
     */
    public static String sanitize(String value) {
        // e.g. " spring " becomes "spring" and null becomes "".
        return nullToEmpty(value).trim();
    }

    /**
     * The link without its query when that could be built, else the link as given.
     */
    public static String normalizeUrl(String cleanUrl, String rawUrl) {
        // The clean link wins whenever it holds text, even if the raw one also does.
        return isNotEmpty(cleanUrl) ? cleanUrl : rawUrl;
    }

    /**
     * A null collection counts as empty.
     */
    public static int sizeOf(Collection<?> collection) {
        // Lets callers loop or compare counts without a null check.
        return collection == null ? 0 : collection.size();
    }

    public static int size(Collection<?> collection) {
        return sizeOf(collection);
    }

    public static int getSize(Collection<?> collection) {
        return sizeOf(collection);
    }

    /**
     * The night-mode choice the settings screen stores.
     */
    public static boolean isNightMode(Context context) {
        return PrefsHelper.getBoolean(context, "night_mode");
    }

    public static boolean isLightTheme(Context context) {
        return !isNightMode(context);
    }

    /**
     * The language code of the app's current configuration, e.g. "hi".
     */
    public static String getLocale(Context context) {
        // getLanguage gives the bare lowercase code, without a country part.
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    public static String getDeviceId(Context context) {
        // ANDROID_ID read as null comes back as "", so callers always get a string.
        return nullToEmpty(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /**
     * The signed-in user's token, "" when nobody is signed in.
     */
    public static String getAuthToken(Context context) {
        return PrefsHelper.getString(context, "authToken");
    }

    public static String getAccessToken(Context context) {
        return getAuthToken(context);
    }

    public static boolean isLoggedIn(Context context) {
        // Reads the "isUserLogin" flag, which saveSocialResponse does not write.
        return PreferenceStore.getBoolean(context, "isUserLogin");
    }

    public static boolean isNetworkConnected(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static String getPreference(Context context, String key) {
        return PrefsHelper.getString(context, key);
    }

    public static String getPrefString(Context context, String key) {
        return getPreference(context, key);
    }

    public static String getPreferenceString(Context context, String key) {
        return getPreference(context, key);
    }

    public static String getUserString(Context context, String key) {
        return getPreference(context, key);
    }

    /**
     * Unlike the other reads, a key never written gives null.
     */
    public static String getPreferenceValue(Context context, String key) {
        // Lets callers tell a key never written (null) from one written as "".
        return PrefsHelper.isPreferenceSet(context, key) ? getPreference(context, key) : null;
    }

    /**
     * The config stored at start, under the app config that the screens read it from.
     */
    public static AppConfig getAppConfig(Context context) {
        AppConfig appConfig = new AppConfig();
        // With no stored config Gson returns null, so the AppConfig then holds a null config that
        // callers must check. The JSON is parsed afresh on every call.
        appConfig.setConfig(new Gson().fromJson(PrefsHelper.getString(context, "config"), Config.class));
        return appConfig;
    }

    /**
     * Hands the signed-in user's e-mails to analytics; once per run.
     */
    public static void setUserEmails(String email, String secondaryEmail) {
        AppController controller = AppController.getInstance();
        if (controller != null) {
            // A missing e-mail is sent as "" rather than skipped.
            controller.getHiAnalyticsInstance().setUserProfile("email", nullToEmpty(email));
            controller.getHiAnalyticsInstance().setUserProfile("secondary_email", nullToEmpty(secondaryEmail));
        }
        // The flags are set even when no controller exists; LoginHelper.clearSession sets them
        // back to false.
        AppController.isUserEmailSynced = true;
        AppController.isEmailSynced = true;
    }

    /**
     * The signed-in user's client id, or the device id for a guest.
     */
    public static String encodeUserClient(String userClient, String deviceId) {
        // e.g. ("", "dev1") gives "dev1", and a signed-in client id "c9" gives "c9".
        return firstNonEmpty(userClient, deviceId);
    }

    /**
     * Query parameters of the recommended-stories request.
     */
    public static HashMap<String, String> buildRfuParams(String storyId, String deviceId, String userClient, boolean isUserLogin, int count) {
        HashMap<String, String> params = new HashMap<>();
        // Every key is always present: null values become "", true becomes "true" and a count of
        // 10 becomes "10".
        params.put("storyId", nullToEmpty(storyId));
        params.put("deviceId", nullToEmpty(deviceId));
        params.put("userClient", nullToEmpty(userClient));
        params.put("isUserLogin", String.valueOf(isUserLogin));
        params.put("count", String.valueOf(count));
        return params;
    }

    public static HashMap<String, String> buildSimilarStoryParams(String storyId, String deviceId, String userClient, boolean isUserLogin, int count) {
        return buildRfuParams(storyId, deviceId, userClient, isUserLogin, count);
    }

    /**
     * Opens the story screen on the first of the stories, entered as from a hashtag list, for a
     * result under the request code.
     */
    public static void openStory(Activity activity, StoryParams params) {
        Intent intent = new Intent(activity, StoryDetailActivity.class);
        intent.putExtra("storyList", params.storyList);
        // The request code goes into the TYPE extra and to startActivityForResult, so the story
        // screen and the result handler see the same value.
        intent.putExtra("TYPE", params.requestCode);
        intent.putExtra("SUBSCREENTYPE", 3);
        intent.putExtra("section_name_extra", AppConstants.EntryPoints.entryPointNames[3]);
        // With no topic tag the subsection extra is left out, not set to "".
        if (isNotEmpty(params.topicTagName)) {
            intent.putExtra("subsection_name_extra", params.topicTagName);
        }
        intent.putExtra("isSectionPhotoVideo", params.photoGallery);
        // itemPosition 0 opens the first story of the list; parentPosition is fixed at 0 too.
        intent.putExtra("itemPosition", 0);
        intent.putExtra("parentPosition", 0);
        activity.startActivityForResult(intent, params.requestCode);
    }

    public static void openWebView(Activity activity, Bundle args) {
        // openWebView and openDeepLink make the same CommonMethods.openUrl call.
        CommonMethods.openUrl(activity, args);
    }

    public static void openDeepLink(Activity activity, Bundle args) {
        CommonMethods.openUrl(activity, args);
    }

    public static void shareArticle(Activity activity, String headline, String url) {
        CommonMethods.shareText(activity, headline, url);
    }

    public static void shareText(Activity activity, String headline, String url) {
        CommonMethods.shareText(activity, headline, url);
    }

    /**
     * "450/7" becomes "450/7d" for a declared test innings.
     */
    public static String formatDeclared(String score, boolean isTestMatch, boolean isDeclared) {
        // CommonMethods takes the test flag, then the declared flag, then the score; keep this
        // order when changing the call.
        return CommonMethods.appendDaySuffix(isTestMatch, isDeclared, score);
    }

    /**
     * Adds " f/o" to a test innings that followed on.
     */
    public static String formatFollowOn(String score, boolean isTestMatch, boolean isFollowedOn) {
        // Here the followed-on flag comes before the test flag, unlike the order in
        // formatDeclared.
        return CommonMethods.appendOversSuffix(isFollowedOn, isTestMatch, score);
    }

    public static String getTeamName(String teamId, List<TeamDetail> teamDetails) {
        return CommonMethods.getTeamShortName(teamId, teamDetails);
    }

    /**
     * "YTB" when the team has not batted.
     */
    public static String getTeamScore(String teamId, List<InningsDetail> inningsDetails) {
        return CommonMethods.getInningsScore(teamId, inningsDetails);
    }

    public static String getTeamOvers(String teamId, List<InningsDetail> inningsDetails) {
        return CommonMethods.getInningsOvers(teamId, inningsDetails);
    }

    /**
     * Stores the signed-in user of a sign-in answer in the app's preferences: the token later
     * calls send ("authToken"), the client id ("userClient") and the name, e-mails, number and
     * gender the profile screens show.
     */
    public static void saveSocialResponse(Activity activity, SocialResponsePojo response) {
        Data data = response.getData();
        // A response with no data writes nothing, so earlier stored values stay; the response
        // itself must be non-null.
        if (data == null) {
            return;
        }
        // A null field is stored as "", which overwrites a value kept from an earlier user.
        PreferenceStore.putString(activity, nullToEmpty(data.getAuthToken()), "authToken");
        PreferenceStore.putString(activity, nullToEmpty(data.getClientId()), "userClient");
        PreferenceStore.putString(activity, nullToEmpty(data.getName()), "userName");
        PreferenceStore.putString(activity, nullToEmpty(data.getEmail()), "userEmail");
        PreferenceStore.putString(activity, nullToEmpty(data.getSecondaryEmail()), "userSecondaryEmail");
        PreferenceStore.putString(activity, nullToEmpty(data.getMobileNumber()), "userPhoneNumber");
        PreferenceStore.putString(activity, nullToEmpty(data.getGender()), "userGender");
    }

    public static void saveUser(Activity activity, SocialResponsePojo response) {
        saveSocialResponse(activity, response);
    }

    /**
     * Whether a screen opens with a call still under way. The sign-in screens open after their
     * call has answered, and start their own calls later, so none is.
     */
    public static boolean isLoading(Context context) {
        // The context is not read, and the answer is false for every screen.
        return false;
    }
}
