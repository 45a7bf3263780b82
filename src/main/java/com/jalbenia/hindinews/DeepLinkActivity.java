/*
 * Routes an incoming link to SplashActivity with a bundle describing what to open. onCreate picks
 * one of three sources. A URL passed as an extra is routed at once. A data URL containing a fixed
 * link host is handed to an AppsFlyer listener. Anything else is resolved through Firebase Dynamic
 * Links, whose success and failure callbacks both end in routeDeepLink. routeDeepLink sorts the
 * URL by its shape into home, story, live blog, video, photo gallery, city listing, section or web
 * view, and every route passes launchMode and the raw URL under urlkey.
 */
package com.jalbenia.hindinews;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import bj.MoEngageMessage;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.jalbenia.hindinews.ui.splash.SplashActivity;

import aj.TaskDispatcher;

import cf.AppsFlyerDeepLinkListener;

import hk.NotificationCallback;
import hk.NotificationHandler;

import ik.MoEngageHelper;

import java.net.URI;
import java.util.Set;

import logging.ErrorLogger;

import utils.PreferenceStore;
import utils.StringUtils;

public class DeepLinkActivity extends AppCompatActivity
        implements OnFailureListener, OnSuccessListener<PendingDynamicLinkData> {

	public static final int DEFAULT_FLAG = 0x00;
	/**
	 * Sent as keylaunchMode in every outgoing bundle; it starts at 0x02, and routeDeepLink changes
	 * it to 3 only when the incoming extras already carry keylaunchMode 3.
	 */
	public int launchMode = 0x02;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.deeplink);

		// First path: a URL given in the APPSFLYER_DEEPLINK_URL extra needs no lookup and is
		// routed directly.
		if (getIntent() != null && StringUtils.isNotEmpty(getIntent().getStringExtra("APPSFLYER_DEEPLINK_URL"))) {

			ErrorLogger.debug("LOG_TAG", " Intent Extra APPSFLYER_DEEPLINK_URL Url ");

			// Routing runs before the notification check below, so routeDeepLink may already have
			// started SplashActivity and called finish before the notification extras are
			// examined.
			routeDeepLink(Uri.parse(getIntent().getStringExtra("APPSFLYER_DEEPLINK_URL")));

			BaseBundle extras = getIntent().getExtras();
			// Notification handling runs only when keydeeplinkapp matches the notification marker,
			// compared ignoring case.
			if (extras != null && extras.containsKey("keydeeplinkapp")) {
				String key = extras.getString("keydeeplinkapp");
				if ("MoengageNotification".equalsIgnoreCase(key)) {
					NotificationHandler handler = NotificationHandler.getInstance();
					final Intent intent = getIntent();
					Bundle bundle = intent.getExtras();
					if (bundle != null) {
						MoEngageHelper.Companion.getInstance();
						MoEngageMessage message = MoEngageHelper.fromBundle(bundle);
						// When the extras cannot be turned into a message, a NotificationCallback
						// wrapping the handler is dispatched through TaskDispatcher instead of
						// handling the intent here.
						if (message == null) {
							TaskDispatcher.Companion.execute(TaskDispatcher.queue, 0, new NotificationCallback(handler), 0x03);
						} else {
							NotificationHandler.create(message).handle(this, intent);
						}
					}
				}

			}
		} else if (getIntent() != null && getIntent().getData() != null
				&& getIntent().getData().toString().trim().contains("newsapp.onelink.example")) {
			// Second path: the data URL is not routed here; the AppsFlyer SDK delivers the result
			// to the listener, which is built with this activity.
			ErrorLogger.debug("LOG_TAG", " Appsflyer Intent data Url : " + getIntent().getData().toString());
			AppsFlyerLib.getInstance().subscribeForDeepLink(new AppsFlyerDeepLinkListener(this));
		} else {

			// Third path, the fallback for every other launch: the APPSFLYER_DEFFERED_DEEPLINK
			// preference is set to true the first time and then left as it is.
			if (!PreferenceStore.getBoolean(getApplicationContext(), "APPSFLYER_DEFFERED_DEEPLINK")) {
				PreferenceStore.put(getApplicationContext(), true, "APPSFLYER_DEFFERED_DEEPLINK");
			}

			ErrorLogger.debug("LOG_TAG", " Firebase Intent data Url");
			// Obtain the dynamic link client from the default component manager
			FirebaseDynamicLinks client = FirebaseDynamicLinks.getInstance();
			// getDynamicLink reads dynamic-link data from the launch intent; success reaches
			// onSuccess on the main thread, failure reaches onFailure, and both end in
			// routeDeepLink.
			Task<PendingDynamicLinkData> task = client.getDynamicLink(getIntent());
			task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, this);
			task.addOnFailureListener(this);
		}
	}

	/**
	 * Picks the link to route: the dynamic link's own URL, with tracking values from its
	 * extensions merged in, or the intent's data URL when the SDK found no dynamic link and passed
	 * null.
	 */
	@Override
	public final void onSuccess(@Nullable PendingDynamicLinkData deepLinkData) {

		Uri deepLink;

		if (deepLinkData != null) {

			//If we send the url in the link
			deepLink = deepLinkData.getLink();

			// Tracking values are merged only when the extensions bundle is non-empty and the link
			// is non-null; otherwise the link is routed unchanged.
			if (deepLinkData.getExtensions() != null && deepLinkData.getExtensions().size() > 0) {

				if (deepLink != null) {

					Uri oldUri = deepLink;
					if (StringUtils.isNotEmpty(oldUri.getQuery())) {

						Set<String> queryNames = null;
						// getQueryParameterNames throws for non-hierarchical URIs; the exception
						// is logged, queryNames stays null, and the link is left as it was.
						try {
							queryNames = oldUri.getQueryParameterNames();
						} catch (Exception e) {
							ErrorLogger.logException(e);
						}

						if (queryNames != null) {

							// With an existing query, only keys already in the link get an
							// extension value. appendQueryParameter adds another occurrence rather
							// than replacing one, so a link with utm_source=a and an extension
							// value b ends with utm_source=a&utm_source=b.
							if (queryNames.contains("utm_source")) {
								oldUri = oldUri.buildUpon().appendQueryParameter("utm_source", StringUtils.sanitize(deepLinkData.getExtensions().getString("utm_source"))).build();
							}
							if (queryNames.contains("utm_medium")) {
								oldUri = oldUri.buildUpon().appendQueryParameter("utm_medium", StringUtils.sanitize(deepLinkData.getExtensions().getString("utm_medium"))).build();
							}
							if (queryNames.contains("utm_campaign")) {
								oldUri = oldUri.buildUpon().appendQueryParameter("utm_campaign", StringUtils.sanitize(deepLinkData.getExtensions().getString("utm_campaign"))).build();
							}
						}

					} else {

						// With no query at all, all three keys are appended, whatever the
						// extensions hold for them.
						oldUri = oldUri.buildUpon()
								.appendQueryParameter("utm_source", StringUtils.sanitize(deepLinkData.getExtensions().getString("utm_source")))
								.appendQueryParameter("utm_medium", StringUtils.sanitize(deepLinkData.getExtensions().getString("utm_medium")))
								.appendQueryParameter("utm_campaign", StringUtils.sanitize(deepLinkData.getExtensions().getString("utm_campaign")))
								.build();
					}
					deepLink = oldUri;
				}
			}
		} else
			deepLink = getIntent().getData();

		routeDeepLink(deepLink);

	}


	/**
	 * A failure to resolve the dynamic link is logged and the raw intent data is routed instead,
	 * so a plain URL launch still opens.
	 */
	@Override
	public final void onFailure(@NonNull Exception e) {
		ErrorLogger.logException(e);
		routeDeepLink(getIntent().getData());
	}


	/**
	 * Maps a URL to a SplashActivity launch; a null URI, or one that is blank after trimming, just
	 * finishes the activity. Sorting uses two forms of the URL: url, the trimmed original with its
	 * query, and urlSediment, which StringUtils.normalizeUrl builds from urlClean and url.
	 */
	public final void routeDeepLink(@Nullable Uri deepLinkUri) {

		if (deepLinkUri != null) {

			String url = deepLinkUri.toString().trim();

			if (!TextUtils.isEmpty(url)) {

				if (getIntent() != null && getIntent().getExtras() != null &&
						getIntent().getExtras().containsKey("keylaunchMode") &&
						3 == getIntent()
								.getExtras()
								.getInt("keylaunchMode")) {
					launchMode = 3;
				}

				String urlClean = "";

				try {
					// Rebuilding through java.net.URI with a null query drops the query string but
					// keeps the scheme, authority, path and fragment; if the parts are rejected,
					// the exception is logged and urlClean stays empty.
					URI uri = new URI(deepLinkUri.getScheme(), deepLinkUri.getAuthority(), deepLinkUri.getPath(), null, deepLinkUri.getFragment());
					urlClean = uri.toString();
				} catch (Exception e) {
					ErrorLogger.logException(e);
				}

				String urlSediment = StringUtils.normalizeUrl(urlClean, url);

				// True for the site root and its apps path on both the www and m hosts, over http
				// or https, with or without a trailing slash; these open the home screen as type
				// flash.
				boolean readers_corner = (
						urlSediment.equals("https://www.newsportal.example/") || urlSediment.equals("http://www.newsportal.example/") ||
								urlSediment.equals("https://m.newsportal.example/") || urlSediment.equals("http://m.newsportal.example/") ||
								urlSediment.equals("https://m.newsportal.example/apps/") || urlSediment.equals("http://m.newsportal.example/apps/") ||
								urlSediment.equals("https://www.newsportal.example/apps/") || urlSediment.equals("http://www.newsportal.example/apps/") ||
								urlSediment.equals("https://m.newsportal.example/apps") || urlSediment.equals("http://m.newsportal.example/apps") ||
								urlSediment.equals("https://www.newsportal.example/apps") || urlSediment.equals("http://www.newsportal.example/apps") ||
								urlSediment.equals("https://www.newsportal.example") || urlSediment.equals("http://www.newsportal.example") ||
								urlSediment.equals("https://m.newsportal.example") || urlSediment.equals("http://m.newsportal.example")
				);


				if (readers_corner) {
					Bundle bundle = new Bundle();
					bundle.putString("type", "flash");
					bundle.putInt("keylaunchMode", launchMode);
					bundle.putString("urlkey", url);
					Intent intent = new Intent(DeepLinkActivity.this, SplashActivity.class);
					intent.putExtras(bundle);
					startActivity(intent);
					finish();
				} else if (url.contains(".html")) {
					// These three static pages always open in the web view.
					if (url.contains("aboutus.html") || url.contains("careers.html") || url.contains("contactus.html")) {
						openWebView(url);
					} else if (urlSediment.contains("-") && urlSediment.lastIndexOf(".html") > urlSediment.lastIndexOf("-")) {
						Bundle bundle = new Bundle();
						if (urlSediment.contains("live-blog")) {
							bundle.putString("type", "liveblog");
						} else {
							bundle.putString("type", "Story");
						}
						bundle.putString("alert", "");
						bundle.putInt("keylaunchMode", launchMode);
						bundle.putString("urlkey", url);
						bundle.putString("story_id", urlSediment.substring(urlSediment.lastIndexOf("-") + 1, urlSediment.lastIndexOf(".html")));

						Intent intent = new Intent(DeepLinkActivity.this, SplashActivity.class);
						intent.putExtras(bundle);
						startActivity(intent);
						finish();
					} else {
						openWebView(url);
					}
				} else if (urlSediment.split("/").length == 6) {
					Bundle intent = new Bundle();
					if (urlSediment.contains("/videos/")) {
						intent.putString("type", "video");
						intent.putString("alert", "");
						// The id is everything after the last hyphen, so a path ending
						// clip-name-678 gives 678; with no hyphen, lastIndexOf returns -1 and the
						// whole urlSediment becomes the id.
						String id = (urlSediment.substring(urlSediment.lastIndexOf("-") + 1));
						ErrorLogger.info("------------>>>>>." + id);
						intent.putString("story_id", id);
						intent.putInt("keylaunchMode", launchMode);
						intent.putString("urlkey", url);
						Intent stIntent = new Intent(DeepLinkActivity.this, SplashActivity.class);
						stIntent.putExtras(intent);
						startActivity(stIntent);
						finish();
					} else if (urlSediment.contains("/photos/")) {
						intent.putBoolean("isHidePhoto", true);
						intent.putString("type", "PhotoGallery");
						intent.putString("alert", "");
						intent.putString("story_id", urlSediment.substring(urlSediment.lastIndexOf("-") + 1));
						intent.putInt("keylaunchMode", launchMode);
						intent.putString("urlkey", url);
						Intent photoIntent = new Intent(DeepLinkActivity.this, SplashActivity.class);
						photoIntent.putExtras(intent);
						startActivity(photoIntent);
						finish();
					} else if (url.contains("city=") && url.contains("state=")) {
						intent.putString("type", "L2");
						intent.putString("url", url);
						intent.putString("alert", "");
						intent.putInt("keylaunchMode", launchMode);
						intent.putString("urlkey", url);
						Intent l2Intent = new Intent(DeepLinkActivity.this, SplashActivity.class);
						l2Intent.putExtras(intent);
						startActivity(l2Intent);
						finish();
					} else {
						openWebView(url);
					}
				} else if (urlSediment.split("/").length == 4 || urlSediment.split("/").length == 5) {
					ErrorLogger.info("------------>>>>>.section/subsection");

					String[] arr = urlSediment.split("/");

					Bundle bundle = new Bundle();
					bundle.putString("type", "flash");
					bundle.putInt("keylaunchMode", launchMode);
					bundle.putString("urlkey", url);
					Intent intent = new Intent(DeepLinkActivity.this, SplashActivity.class);
					intent.putExtras(bundle);
					intent.putExtra("deeplinksection", arr[3]);
					intent.putExtra("deeplinkUrl", url);

					if (arr.length == 5) {
						intent.putExtra("deeplinksubSection", arr[4]);
					}

					// Unlike the other routes, this one leaves the activity running and records
					// DeeplinkActive in preferences after starting SplashActivity.
					startActivity(intent);
					PreferenceStore.put(this, true, "DeeplinkActive");

				} else {
					// Anything that matches no known shape opens in the web view.
					openWebView(url);
				}
			} else {
				finish();
			}
		} else {
			finish();
		}
	}

	/**
	 * Shared fallback that asks SplashActivity for type Web View, passing the URL under both url
	 * and urlkey together with launchMode, then finishes this activity.
	 */
	public final void openWebView(String url) {
		Bundle bundle = new Bundle();
		bundle.putString("type", "Web View");
		bundle.putString("url", url);
		bundle.putInt("keylaunchMode", launchMode);
		bundle.putString("urlkey", url);

		Intent intent = new Intent(DeepLinkActivity.this, SplashActivity.class);
		intent.putExtras(bundle);
		startActivity(intent);
		finish();
	}
}
