/*
 * Opens a system share chooser for a notification, with no screen of its own beyond the splash
 * layout. onCreate reads the "bundle" extra and branches on its "type": web views share their own
 * title and url, a few fixed types share the site default, and other types look up the story url
 * by story id over Volley. The activity is its own Volley listener, so onResponse or
 * onErrorResponse finishes the share using the shareTitle saved in onCreate.
 */
package com.ht.news.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.android.volley.Request;
import com.android.volley.Request.Priority;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.ht.news.R;
import com.ht.news.SplashActivity;
import com.ht.news.dto.NotificationShare;
import com.ht.news.io.GsonRequest;
import com.ht.news.io.VolleyHelper;

public class BlankActivity extends Activity implements Response.ErrorListener, Response.Listener<NotificationShare>{
	String url,headline;
	private Bundle bundle;
	private String shareUrl;
	private String shareTitle;
	private final String NOTIFICATION_SHARE_TAG = "notificationsharetag";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.splash_screen);
		if (getIntent().hasExtra("bundle")) {
			bundle = getIntent().getExtras().getBundle("bundle");
		}
		// Everything below reads from bundle, so the launching intent is expected to carry a
		// "bundle" extra with a "type" string.
		String Type = bundle.getString("type");
		if (Type.equalsIgnoreCase("Web View")) {
			shareTitle = bundle.getString("title");
			shareUrl = bundle.getString("url");
			if ( shareTitle != null &&  shareUrl != null) {
				shareNotification(shareTitle,shareUrl);
			} else {
				shareNotification("Daily News", "http://www.dailynews.example/");
			}
		} else if (Type.equalsIgnoreCase("Score Card") || Type.equalsIgnoreCase("News Timeline") || Type.equalsIgnoreCase("flash")){
			shareNotification("Daily News", "http://www.dailynews.example/");
		} else {
			shareTitle = bundle.getString("title");
			String storyId = bundle.getString("story_id");
			if ( shareTitle != null &&  storyId != null) {
				// The share is deferred here; it happens in onResponse or onErrorResponse once the
				// lookup for this story id completes.
				getUrlFromStoryId(storyId, this, this, Request.Priority.NORMAL);
			} else {
				shareNotification("Daily News", "http://www.dailynews.example/");
			}
		}

	}
	
	void sendToSplash() {
		startActivity(new Intent(BlankActivity.this,SplashActivity.class));
	}

	public void shareNotification(String title,String url){
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		// The default "Daily News" title is shared unchanged with the bare url; any other title
		// gets the site suffix in the subject and is put in front of the url in the body.
		if (title.equals("Daily News")) {
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
			sendIntent.putExtra(Intent.EXTRA_TEXT,url);	
		} else {
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, title + " - dailynews.example ");
			sendIntent.putExtra(Intent.EXTRA_TEXT,title + " " +  url);	
		}
		startActivity(Intent.createChooser(sendIntent, "Share"));

	}
	/**
	 * Builds a GET for the story id, parses it into NotificationShare through GsonRequest and
	 * forwards the result to sucessListener; errors go straight to listener. The request carries
	 * the given priority and NOTIFICATION_SHARE_TAG.
	 */
	public void getUrlFromStoryId(String storyId, final Listener<NotificationShare> sucessListener, ErrorListener listener, final Priority priority) {
		String url = "https://feed.dailynews.example/mobi-feed/mobileReturnurl.php?newsid=" + storyId;
		RequestQueue queue = VolleyHelper.getRequestQueue();
		GsonRequest<NotificationShare> gRequest = new GsonRequest<NotificationShare>(Request.Method.GET,
				url, NotificationShare.class, new Listener<NotificationShare>() {
			@Override
			public void onResponse(NotificationShare response) {
				sucessListener.onResponse(response);
			}
		}, listener);
		gRequest.setPriority(priority);
		gRequest.setTag(NOTIFICATION_SHARE_TAG);
		queue.add(gRequest);
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// On a failed lookup the story is still shared, with its title and an empty url.
		shareNotification(shareTitle,"");
	}

	@Override
	public void onResponse(NotificationShare response) {
		if (response!= null) {
			// Takes the url of the first story in the first section of the response.
			shareUrl = response.getSections().get(0).get(0).getStoryurl();
			shareNotification(shareTitle,shareUrl);
		}
	}
}
