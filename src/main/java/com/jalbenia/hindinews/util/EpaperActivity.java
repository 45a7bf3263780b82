/*
 * Shows the epaper page named by the "url" extra in a WebView with JavaScript and zoom enabled,
 * and runs PDF downloads from it as background work. The web view's client and download listener
 * are both built around this activity. enqueueDownload sends the URL, user agent and MIME type to
 * the DownloadEpaper worker under the keys it reads, then observes the job's state. When a
 * permission result with request code 22 arrives, the download is retried from the pending fields,
 * so those must already hold the values to download.
 */
package com.jalbenia.hindinews.util;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.jalbenia.hindinews.R;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import helpers.EpaperDownloadListener;
import helpers.EpaperWebViewClient;

import observers.DownloadWorkObserver;

public class EpaperActivity extends AppCompatActivity implements View.OnClickListener {

    public WebView webView;
    public ProgressBar progressBar;
    public FrameLayout closeButton;
    public static final int DEFAULT_CODE = 0;
    public String url;
    /**
     * These hold the download that waits on the permission result and are read in
     * onRequestPermissionsResult.
     */
    public String pendingUrl;
    public String pendingUserAgent;
    public String pendingMime;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epaper);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        url = getIntent().getExtras().getString("url");
        System.out.println("------epaper---->>>>"+url);
        closeButton = findViewById(R.id.closeBtnFrame);
        progressBar = findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(this);
        webView = (WebView) findViewById(R.id.webViewStory);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.requestFocus(View.FOCUS_DOWN);
        // Both helpers receive this activity, so page handling and download starts both go through
        // them.
        webView.setWebViewClient(new EpaperWebViewClient(this));
        webView.setDownloadListener(new EpaperDownloadListener(this));
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(url);
        webView.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 22: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults != null && grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Only a granted first permission starts the download; a denial or a cancelled
                    // request returns with nothing queued.
                    enqueueDownload(pendingUrl, pendingUserAgent, pendingMime);


                }
                return;
            }
        }
    }

    public final void enqueueDownload(String url, String userAgent, String mime) {
        // These keys must match the ones DownloadEpaper.doWork reads.
        Data.Builder builder = new Data.Builder()
                .putString("URL", url)
                .putString("userAgent", userAgent)
                .putString("mime", mime);

        Data data = builder.build();

        OneTimeWorkRequest.Builder workerBuilder = new OneTimeWorkRequest.Builder(DownloadEpaper.class);
        workerBuilder.setInputData(data);
        OneTimeWorkRequest downloadWorker = workerBuilder.build();

        WorkManager instance = WorkManager.getInstance(this);
        // The request is queued as a single one-time job, and WorkManager keeps it running even
        // after the activity finishes.
        instance.beginWith(Collections.singletonList(downloadWorker)).enqueue();

        // Observe the state of the enqueued work by its id
        UUID workId = downloadWorker.getId();
        LiveData status = instance.getWorkInfoByIdLiveData(workId);

        // The observer is bound to this activity's lifecycle, so status updates stop when the
        // activity is destroyed while the work itself goes on.
        status.observe(this, new DownloadWorkObserver(2, this));
    }



    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.closeBtnFrame)
            onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        // Back, the toolbar arrow and the close button all finish the activity directly, without
        // stepping back through WebView history.
        finish();
    }

}
