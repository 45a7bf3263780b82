/*
 * Plays an HTML video embed, passed as the "feedUrl" extra, inside a VideoEnabledWebView. onCreate
 * fills the size placeholders, sets up the WebView and its VideoEnabledWebChromeClient, then loads
 * the markup. The chrome client swaps between the normal layout and the video layout, and its
 * fullscreen callback, like a turn to landscape, hides or shows the status bar and keeps the
 * screen on. Back presses go first to the chrome client, then to the WebView history, and finally
 * finish the activity and blank the WebView.
 */
package com.ht.news.ui;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import com.comscore.analytics.comScore;
import com.ht.news.R;
import com.ht.news.utils.Utils;
import com.ht.news.utils.VideoEnabledWebChromeClient;
import com.ht.news.utils.VideoEnabledWebView;

public class VideoActivity extends FragmentActivity implements View.OnClickListener {

	private VideoEnabledWebChromeClient mWebChromeClient;
	private VideoEnabledWebView mWebView;
	private String mData;
	private String mIFramedata;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.video_activity_layout);

		if(getIntent()!=null){
			mIFramedata=getIntent().getStringExtra("feedUrl");
			// "@setwidthpx" and "@setheightpx" must be replaced before "@setwidth" and
			// "@setheight", because the shorter tokens are prefixes of the longer ones. With a
			// device width of 1080, "w=@setwidthpx" becomes "w=100%"; in the reverse order it
			// would become "w=1080px".
			mData = mIFramedata.replace("@setwidthpx","100%");
			mData = mData.replace("@setheightpx","98%");

			mData=mData.replace("@setwidth",String.valueOf(Utils.getDeviceWidth(this)));
			mData=mData.replace("@setheight",String.valueOf(Utils.getDeviceHeight(this)));
            Utils.Log("data is",mData);
		}

		// initWebView must run before showOrHideActionBar, since the callback is registered on the
		// mWebChromeClient it creates.
		initWebView();
		showOrHideActionBar();

		mWebView.setWebChromeClient(mWebChromeClient);

		mWebView.setBackgroundColor(Color.parseColor("#000000"));

		mWebView.clearCache(true);
		// The embed is loaded as inline HTML from the string, not fetched by URL; the cache is
		// cleared first so no earlier page is reused.
		mWebView.loadData(mData, "text/html", "UTF-8");
		handleOrientationInPhone(getResources().getConfiguration());

	}

    private void initWebView() {
        mWebView = (VideoEnabledWebView) findViewById(R.id.webView);

        // Initialize the VideoEnabledWebChromeClient and set event handlers
        View nonVideoLayout = findViewById(R.id.nonVideoLayout);
        ViewGroup videoLayout = (ViewGroup) findViewById(R.id.videoLayout);
        View loadingView = getLayoutInflater().inflate(R.layout.view_loading_video, null);
        // The embedded players rely on JavaScript; from API 17 on, playback is also allowed to
        // start without a user tap.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        // onProgressChanged is overridden with an empty body, so no progress is reported on page
        // load.
        mWebChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, loadingView, mWebView)
        {
            @Override
            public void onProgressChanged(WebView view, int progress) {
            }
        };
        // Swallow move gestures so the embedded player cannot be scrolled
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only move events are consumed; taps still reach the WebView, so the player
                // controls keep working.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Registers the fullscreen callback rather than changing the bar directly: entering fullscreen
     * hides the system bar and leaving shows it.
     */
    private void showOrHideActionBar(){
		// Control action bar
		mWebChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback()
		{
			@Override
			public void toggledFullscreen(boolean fullscreen)
			{

				if (fullscreen)
				{
					hideActionBar();
				}
				else
				{
					showActionBar();
				}
			}
		});
	}
	
	@Override
	public void onClick(View v) {
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		// The activity handles orientation changes itself, so the bar state is re-applied here
		// instead of in a fresh onCreate.
		handleOrientationInPhone(newConfig);
	}

	private void handleOrientationInPhone(Configuration newConfig) {
		if(newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE){
			//hide the action bar
			hideActionBar();

		}else if(newConfig.orientation==Configuration.ORIENTATION_PORTRAIT){
			showOrHideActionBar();
		}
	}


	/**
	 * Notify the WebChromeClient that the back button has been pressed.
	 * If the result is false this activity can be finished.
	 */
	@Override
	public void onBackPressed() {
		// Without these views a back press is ignored and the activity stays open.
		if(mWebChromeClient==null || mWebView==null){
		    return;
        }
		if (!mWebChromeClient.onBackPressed()) {
			if (mWebView.canGoBack()) {
				mWebView.goBack();
			} else {
				super.onBackPressed();

				// After the activity is finished, the chrome client is told again and the WebView
				// is blanked so playback stops.
				mWebChromeClient.onBackPressed();
                clearWebView();
			}

		}
	}

    /**
     * Loading about:blank replaces the embed so its media stops. The field is set to null, so any
     * later onBackPressed returns at the null check.
     */
    private void clearWebView()  {
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.loadUrl("about:blank");
            mWebView.reload();
            mWebView.clearCache(true);
            mWebView = null;
        }
    }

	@SuppressLint("NewApi")
	private void hideActionBar(){
		WindowManager.LayoutParams attrs = getWindow().getAttributes();
		// The fullscreen flag hides the status bar and the keep-screen-on flag stops the display
		// sleeping during playback; showActionBar clears the same two flags.
		attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		getWindow().setAttributes(attrs);
		// From API 14 the navigation bar is also dimmed to low-profile mode.
		if (android.os.Build.VERSION.SDK_INT >= 14) {
			//noinspection all
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
		}
	}

	@SuppressLint("NewApi")
	private void showActionBar(){
		WindowManager.LayoutParams attrs = getWindow().getAttributes();
		attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
		attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		getWindow().setAttributes(attrs);
		if (android.os.Build.VERSION.SDK_INT >= 14) {
			//noinspection all
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
		}
	}

    @Override
    protected void onResume() {
        super.onResume();
        comScore.onEnterForeground();
    }

    @Override
    protected void onPause() {
        super.onPause();
        comScore.onExitForeground();
    }
}
