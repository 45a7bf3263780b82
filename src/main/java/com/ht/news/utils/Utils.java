/*
 * Static helpers used across the app; nothing is instantiated, and the only mutable state is the
 * user-agent string that getUserAgent caches on its first call. The helpers cover API-level
 * checks, screen metrics and dp conversion, debug logging gated by IS_DEBUG, date and string
 * conversion, share, mail and store intents, alert dialogs, banner ads, and building a push
 * message from a Bundle. getGCMMessage reads the detail-feed URL template from ConfigManager.
 * Several methods branch on isHindiAppFlavour or the same literal comparison, which always holds,
 * so the share flow records analytics parameters and both date helpers hand back their input
 * unchanged.
 */
package com.ht.news.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.ht.news.R;
import com.ht.news.dto.BaseItem;
import com.ht.news.dto.GCMMessage;
import com.ht.news.manager.ConfigManager;
import com.ht.news.ui.CommentActivity;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Utils {
	/**
	 * Read by Log, so every Utils.Log call reaches android.util.Log.d while this is true.
	 */
	public static final boolean IS_DEBUG = true;
	private static final String TAG = "Utils";

	/**
	 * Built on the first getUserAgent call and then reused for the process lifetime, including the
	 * bare prefix kept when the package lookup failed.
	 */
	private static String mUserAgent;

	public static String getUserAgent(Context ctx) {
		// Only the first call pays for the PackageManager lookup. For example, a package named a.b
		// at version 2.4 gives "SAMACHAR (a.b/2.4)".
		if (mUserAgent == null) {
			mUserAgent = "SAMACHAR";
			try {
				String packageName = ctx.getPackageName();
				PackageInfo info = ctx.getPackageManager().getPackageInfo(packageName, 0);
				mUserAgent += " (" + packageName + "/" + info.versionName + ")";
				Utils.Log(TAG, "User agent set to: " + mUserAgent);
			}
			catch (NameNotFoundException e) {
				e.printStackTrace();
				Log.e(TAG, "Unable to find self by package name");
			}
		}
		return mUserAgent;
	}

	@SuppressWarnings("deprecation")
	public static boolean hasHoneycomb() {
		// On CUPCAKE (API 3) this returns false; otherwise it reports API 11 or above, the same as
		// isHoneyCombAndAbove.
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.CUPCAKE) {
			return false;
		}
		else {
			return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
		}
	}

	public static boolean isHoneyCombAndAbove() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	public static int dpToPx(int dp, Context ctx) {
		// Scales by the screen density and rounds to the nearest pixel. For example, 16 dp at
		// density 2.625 gives 42.0, so 42 px.
		return Math.round(dp * (ctx.getResources().getDisplayMetrics().density));
	}

	public static boolean isHoneyCombMR1AndAbove() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
	}

	public static void Log(String tag, String message) {
		if (IS_DEBUG) {
			android.util.Log.d(tag, message);
		}
	}

	public static void showToast(Context context, String message) {
		if (context != null) {
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();	
		}

	}

	public static boolean isJellyBeanAndAbove() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
	}

	public static boolean isAndroidKitKatAndAbove() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}

	public static String parseDate(String stringDate) {

		if(!TextUtils.isEmpty(stringDate)) {
			// The literal is compared with itself, so the match always holds and any non-empty
			// input string is returned as given.
			if ("hindi".equalsIgnoreCase("hindi")) {
				return stringDate;
			}
			SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a");
			SimpleDateFormat format2 = new SimpleDateFormat("d/M/yyyy hh:mm a");
			try {
				Date d = format.parse(stringDate);
				Date date = Calendar.getInstance().getTime();
				String s1 = format2.format(d);
				String s = format.format(d);
				String s2 = format.format(date);
				Date d1 = format.parse(s);
				Date d2 = format.parse(s2);
				// Both dates were formatted and re-parsed with the same pattern, so the difference
				// is in whole seconds. The branches below pick the largest non-zero unit.
				long diff = d2.getTime() - d1.getTime();
				Utils.Log("diff","" + diff);
				// For example, a difference of 5,400,000 ms gives 0 days with 5,400,000 ms left,
				// then 1 hour, so the result is "1 hour ago". Two or more days return the d/M/yyyy
				// text instead.
				long diffDays = diff / (24 * 60 * 60 * 1000); 
				long day = diff % (24 * 60 * 60 * 1000);
				if (diffDays != 0) {
					if (diffDays == 1) {
						return diffDays + " day ago";
					}
					return s1 ;	
				}
				long diffHours = day / (60 * 60 * 1000);
				long hour = day % (60 * 60 * 1000);
				if (diffHours != 0) {
					if (diffHours == 1) {
						return diffHours + " hour ago";
					}
					return diffHours + " hours ago";	
				}
				long diffMinutes = hour / (60 * 1000);
				long minutes = hour % (60 * 1000);
				if (diffMinutes != 0) {
					if (diffMinutes == 1) {
						return diffMinutes + " minute ago";
					}
					return diffMinutes + " minutes ago";	
				}
				long diffSeconds = minutes / (1000);
				if (diffSeconds != 0)
					return diffSeconds + " seconds ago";

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		// Reached for empty input, for a parse failure, and when the difference is under one
		// second.
		return "";
	}

	public static void rateApplication(FragmentActivity activity) {
		// Tries the store app's market scheme first; if no activity handles it, falls back to the
		// web listing URL for the same package.
		Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
		Intent i = new Intent(Intent.ACTION_VIEW, uri);
		try {
			activity.startActivity(i);
		} catch (ActivityNotFoundException e) {
			activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())), 0);
		}
	}

	public static int getDeviceWidthPixel(Context context) {
		int deviceWidth;
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		deviceWidth = metrics.widthPixels;
		return deviceWidth;
	}
	public static String encodedString(String input){
		try {
			// UTF-8 is always supported, so the empty fallback is not expected. Spaces come out as
			// "+" and reserved characters as %XX.
			return URLEncoder.encode(input, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return "";
		}
	}
	public static void shareApplication(Context context, String newsTitle, String newsUrl, String shareType, String storyId) {
		HashMap<String, String> params = new HashMap<String, String>();
		// Extra analytics parameters are added only for the Hindi flavour, and only for non-empty
		// values; the "Title:" key keeps its colon as written.
		if (isHindiAppFlavour()) {
            if(!TextUtils.isEmpty(shareType)) {
                params.put("ShareType", shareType);
            }
            if(!TextUtils.isEmpty(storyId)) {
                params.put("StoryId", storyId);
            }
            if(!TextUtils.isEmpty(newsTitle)) {
                params.put("Title:", newsTitle);
            }
        }
		// The context is cast to Activity here, so callers must pass an Activity or this throws
		// ClassCastException before any intent is built.
		AnalyticsTrackingHelper.trackEvent((Activity)context, "share", newsTitle, newsUrl, params);
		Intent sharingIntent = new Intent();
		sharingIntent.setAction(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		// The Hindi flavour prefixes the subject with the app name and title; otherwise a fixed
		// string resource is used.
		if (isHindiAppFlavour()) {
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name) +  ": " + newsTitle);
		}else {
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.hindustan_times_text));
		}
		sharingIntent.putExtra(Intent.EXTRA_TEXT,
				newsTitle + "\n\n" + newsUrl + "\n\nSent from NewsReader Android App. \nDownload from here \n" + "https://www.newsapp.example/apps/ ");
		// Wrapping the intent in a chooser shows the picker each time rather than letting a
		// default app take it.
		context.startActivity(Intent.createChooser(sharingIntent, context.getResources().getText(R.string.share_via)));

	}


	public static boolean isInternetOn(Context BaseContext) {

		// A null context counts as offline, as does the case where there is no active network at
		// all.
		if (BaseContext != null) {
			ConnectivityManager connectivity = (ConnectivityManager) BaseContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
			if (activeNetworkInfo != null) {
				return activeNetworkInfo.isConnected();
			} else {
				return false;
			}
		}
		return false;

	}

	// Section types: 104 home, 102 photo gallery, 101 video gallery, 100 any other section
	public static int getSectionTypeBySectionName(String sectionName) {
		// sectionName must be non-null, because equalsIgnoreCase is called on it. Each code
		// matches either the English or the Hindi label.
		int sectionType = 100;
		if (sectionName.equalsIgnoreCase("home") || sectionName.equalsIgnoreCase("होम")) {
			sectionType = 104;
		}else if (sectionName.equalsIgnoreCase("photos") || sectionName.equalsIgnoreCase("फोटो गैलरी")) {
			sectionType = 102;
		}else if (sectionName.equalsIgnoreCase("videos") || sectionName.equalsIgnoreCase("वीडियो गैलरी")) {
			sectionType = 101;
		}
		return sectionType;
	}

	public static float getDeviceWidth(Context context) {
		float widthInDp;
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// Converts pixels to dp. For example, 1080 px at density 2.625 gives about 411.4 dp.
		widthInDp = metrics.widthPixels / metrics.density;
		return widthInDp;
	}

	public static float getDeviceHeight(Context context) {
		float heightInDp;
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		heightInDp = metrics.heightPixels / metrics.density;
		return heightInDp;
	}

	public static String getFormattedDate(String mDate) {
		String resultDate = "";
		if (!TextUtils.isEmpty(mDate)) {
			// Same always-true literal check as parseDate, so a non-empty date string comes back
			// unchanged and empty input yields "".
			if ("hindi".equalsIgnoreCase("hindi")) {
				return mDate;
			}
			SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss", Locale.US);
			SimpleDateFormat outputFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm", Locale.US);
			try {
				resultDate = outputFormat.format(inputFormat.parse(mDate));
				resultDate = resultDate + " IST";
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return resultDate;
	}
	
	/**
	 * Builds the article HTML by inserting the given content into the
	 * article template from the assets.
	 * 
	 * @param mContext
	 *            {@link Context}
	 * @param mHtmlContent
	 *            {@link String} content to be inserted
	 * @param mIsNightModeOn
	 *            {@link Boolean} whether the night mode template is used
	 */
	public static String replaceHtmlContent(Context mContext, String mHtmlContent, boolean mIsNightModeOn) {
		try {
			InputStream htmlText = null;
			// Picks the day or the night asset template; both must exist in assets, or the
			// exception path returns "".
			if(!mIsNightModeOn) {
				htmlText = mContext.getAssets().open("articleDetailsStructure.html");
			} else {
				htmlText = mContext.getAssets().open("articleDetailsStructureNight.html");
			}
			// Sizes the buffer from available() and reads it in one call. The bytes are decoded
			// with the platform default charset.
			int size = htmlText.available();
			byte[] buffer = new byte[size];
			htmlText.read(buffer);
			htmlText.close();
			String storyHtmlData = new String(buffer);
			mHtmlContent = replaceStringAtPosition(mHtmlContent);
			// Every occurrence of the literal word "story" in the template is replaced with the
			// content, not only a single placeholder.
			storyHtmlData = storyHtmlData.replace("story", mHtmlContent);
			return storyHtmlData;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	// Returns the story unchanged.
	private static String replaceStringAtPosition(String story) {
		return story;
	}

	public static void sendMail(Activity act, String aStrTo, String aStrSubject,
								String aStrBody) {

		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("text/plain");
		// EXTRA_EMAIL expects an array of addresses, so the single recipient is wrapped in one.
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { aStrTo });
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, aStrSubject);
		emailIntent.putExtra(Intent.EXTRA_TEXT, aStrBody);
		act.startActivity(Intent.createChooser(emailIntent, "Share"));

	}


	/**
	 * This method is used to get device model
	 *
	 * @return We get device model
	 */
	public static String getDeviceName() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		// The prefix check is case-sensitive. For example, manufacturer "samsung" with model
		// "SM-G991B" gives "samsung SM-G991B".
		if (model.startsWith(manufacturer)) {
			return model;
		} else {
			// Any casing of HTC is normalized to upper case in the returned name.
			if (manufacturer.equalsIgnoreCase("HTC")) {
				return "HTC " + model;
			}
			return manufacturer + " " + model;
		}
	}
	
	public static String getAppVersionName(Context context) {
		String versionName = "";
		  try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionName = pi.versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		  return versionName;
	}

	public static void setSearchViewOnClickListener(View view, View.OnClickListener click) {
		// Recurses only into LinearLayout and RelativeLayout children, but every direct child of
		// each visited group, layouts included, gets the listener.
		if (view instanceof ViewGroup) {
			ViewGroup sgv = (ViewGroup) view;
			int childCount = sgv.getChildCount();
			for (int i = 0; i < childCount; ++i) {
				// tree walk this
				View searchGroupVisitChild = sgv.getChildAt(i);
				if (searchGroupVisitChild instanceof LinearLayout || searchGroupVisitChild instanceof RelativeLayout ) {
					setSearchViewOnClickListener(searchGroupVisitChild, click);
				}
				if (searchGroupVisitChild instanceof TextView) {
					TextView textViewChild = (TextView) searchGroupVisitChild;
					// Making text children non-focusable lets a tap go to the click listener
					// instead of giving them focus.
					textViewChild.setFocusable(false);
				}
				searchGroupVisitChild.setOnClickListener(click);
			}
		}
	}

	public static GCMMessage getGCMMessage(Bundle b){
		GCMMessage msg = new GCMMessage();
		msg.title = b.getString("title");
		msg.alert = b.getString("alert");        
		msg.nodes = b.getString("nodes");
		msg.sound = b.getString("sound"); 
		// A non-empty story_id takes precedence over target_uri as the id used for the detail URL.
		if (b.getString("story_id") != null && !b.getString("story_id").equalsIgnoreCase("")) {
			msg.target_uri = b.getString("story_id");

		} else {
			msg.target_uri = b.getString("target_uri");
		}
		// Without an id, the message is returned with detailedURL left unset.
		if (msg.target_uri == null) {
			return msg;
		}

		// Uses the configured template only if it exists and contains "@oid". For example, with id
		// 12345 that token becomes 12345.
		if (ConfigManager.getInstance() != null && ConfigManager.getInstance().mSectionCategoryList != null
				&& ConfigManager.getInstance().mSectionCategoryList.config != null
				&& ConfigManager.getInstance().mSectionCategoryList.config.genericDetailFeedURL != null
				&& !ConfigManager.getInstance().mSectionCategoryList.config.genericDetailFeedURL.equalsIgnoreCase("")
				&& ConfigManager.getInstance().mSectionCategoryList.config.genericDetailFeedURL.contains("@oid")) {
			msg.detailedURL = ConfigManager.getInstance().mSectionCategoryList.config.genericDetailFeedURL.replace("@oid",msg.target_uri);
		} else {
			// Fallback feed URL; the replace applies to the second literal before concatenation,
			// giving the same result as replacing in the joined string.
			msg.detailedURL = "https://feed.newsapp.example/" + "mobi-feed/mobileStory.php?mid=@oid".replace("@oid", msg.target_uri);
		}
		return msg;
	}
	public static void displayAlertDialog(Context context, int titleId, int messageResId, int buttonTitleId, DialogInterface.OnClickListener onClickListener) {
		try {
		// Uses the device-default light dialog theme. The dialog cannot be cancelled, so the only
		// way out is the positive button.
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog);
		alertDialog.setTitle(titleId).setMessage(messageResId)
		.setCancelable(false)
		.setPositiveButton(buttonTitleId, onClickListener)
		.create().show();
		} catch (WindowManager.BadTokenException e) {
			e.printStackTrace();
		}catch (NullPointerException e) {
		}
	}
	public static void displayAlertDialogNoTitle(Context context, int messageResId, int buttonTitleId, DialogInterface.OnClickListener onClickListener) {
		try {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
		alertDialog.setMessage(messageResId)
		.setCancelable(false)
		.setPositiveButton(buttonTitleId, onClickListener)
		.create().show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void displayAlertDialog(Context context, String titleId, String messageResId, int buttonTitleId, DialogInterface.OnClickListener onClickListener, Boolean cencel) {
		// Nothing is shown unless the context, title and message are all non-null.
		if (context!=null && titleId!=null && messageResId!=null) {
		try {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
			alertDialog.setTitle(titleId).setMessage(messageResId)
			.setCancelable(cencel)
			.setPositiveButton(buttonTitleId, null)
			.create().show();
		} catch (WindowManager.BadTokenException e) {
			e.printStackTrace();
		}
		}
	}
	public static void displayAlertDialogWithTwoBtn(Context context, String titleId, String messageResId, int buttonPositiveId, int buttonNegativeId, DialogInterface.OnClickListener onClickPositiveListener, DialogInterface.OnClickListener onClickNegativeListener, Boolean cencel) {
		if (context!=null && titleId!=null && messageResId!=null) {
			try {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
				alertDialog.setTitle(titleId).setMessage(messageResId)
				.setCancelable(cencel)
				.setPositiveButton(buttonPositiveId, onClickPositiveListener)
				.setNegativeButton(buttonNegativeId, onClickNegativeListener)
				.create().show();
			} catch (WindowManager.BadTokenException e) {
				e.printStackTrace();
			}
		}
	}

	public static boolean isHindiAppFlavour() {
		if ("hindi".equalsIgnoreCase("hindi")) {
			return true;
		}
		return false;
	}

	public static String convertMapToCommaSeprateString(HashMap<String, String> map) {
		// For example, a map of a to 1 gives "\"a\",\"1\"". Entry order follows HashMap iteration,
		// and a null map throws.
		if (map.size() > 0) {
			StringBuffer stringBuffer = new StringBuffer();
			for ( Map.Entry<String, String> entry : map.entrySet()) {
				stringBuffer.append("\"" +entry.getKey() +"\",\"" + entry.getValue() + "\",");
			}
			// Drops the single trailing comma left by the last entry.
			return stringBuffer.substring(0, stringBuffer.length() -1 );
		}else {
			return "";
		}
	}

	public static String decodeString(String text) {
		String rawText = null;
		// Returns null, not "", for null or empty text.
		if (TextUtils.isEmpty(text)) {
			return rawText;
		}
		try {
			// Encodes with the platform default charset and decodes as UTF-8. On Android the
			// default is UTF-8, so the text round-trips unchanged.
			rawText = new String(text.getBytes(), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			rawText = text;
		}
		return rawText;
	}
	public static void commentClick(Activity mActivity, BaseItem item) {
		Intent commentIntent = new Intent(mActivity, CommentActivity.class);
		// The comment screen is started only for a non-null item with a non-empty story id;
		// otherwise the call does nothing.
		if (item!=null) {
			if (!TextUtils.isEmpty(item.getStoryId())) {
				Bundle bundle = new Bundle();
				bundle.putString("newsItemId", item.getStoryId());
				bundle.putString("web_url", item.getWebsiteURL());
				bundle.putString("imageUrl", item.getMediumRes());
				commentIntent.putExtras(bundle);
				ActivityHelper.startActivity(mActivity, commentIntent);
			}
		}
	}

	public static boolean isAppInstalled(Context context, String packageName) {
		PackageManager pm = context.getPackageManager();
		try {
			// getApplicationInfo throws NameNotFoundException for a package that is not installed,
			// and that exception is what produces false.
			pm.getApplicationInfo(packageName, 0);
			return true;
		} catch (NameNotFoundException e) {
			return false;
		} 
	}

	public static String urlDecode(String text) {
		try {
			// Turns "+" into a space and %XX into characters. A malformed escape throws
			// IllegalArgumentException, which is not caught here.
			return URLDecoder.decode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			// The fallback is a single space, not an empty string.
			return " ";
		}
	}
 public static void showBannerAds(final PublisherAdView view) {
		PublisherAdRequest adRequest = null;
			adRequest = new PublisherAdRequest.Builder().build();

		// Start loading the ad in the background.
		view.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int arg0) {
				super.onAdFailedToLoad(arg0);
				view.setVisibility(View.GONE);
			}
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				view.setVisibility(View.VISIBLE);
			}
		});
		view.loadAd(adRequest);
	}

	public static String getApplicationVersion() {
		String applicationVersion = null;
		// Hard-coded and independent of the installed package, unlike getAppVersionName, which
		// reads the version from PackageManager.
		applicationVersion = "v2.4";
		return applicationVersion;
	}
	
	public static int getApplicationVersionCode() {
		int applicationVersion = 1;
		applicationVersion = 1413150;
		return applicationVersion;
	}

	/**
	 * Type of an application tutorial button from the text it shows: 0 skip, 1 next, 2 get started,
	 * -1 for any other text.
	 */
	public static int getAppTutButtonType(String buttonText) {
		// Compares against strings resolved through the application context, so the button text
		// must match the current locale's resources, ignoring case.
		Context context = com.ht.news.SamacharApplication.getContext();
		if (context.getString(R.string.skip).equalsIgnoreCase(buttonText)) {
			return 0;
		} else if (context.getString(R.string.next).equalsIgnoreCase(buttonText)) {
			return 1;
		} else if (context.getString(R.string.get_started).equalsIgnoreCase(buttonText)) {
			return 2;
		}
		return -1;
	}
}
