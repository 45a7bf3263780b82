package com.jalbenia.hindinews.util;

import a2.d_2;

import a3.g_2;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MediatorLiveData;
import androidx.work.Data;

import com.jalbenia.hindinews.R;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import helpers.EpaperDownloadListener;
import helpers.EpaperWebViewClient;

import p2.s_2;

import observers.DownloadWorkObserver;

import y1.d0_2;
import y1.f0_2;
import y1.g0_2;
import y1.n_2;

import z2.q_2;
import z2.r_2;

/**
 * Shows the e-paper page from the "url" extra in a WebView. Downloads are run as a background job
 * whose state is observed here.
 */
public class EpaperActivity extends AppCompatActivity implements View.OnClickListener {

    public WebView webView;
    public ProgressBar progressBar;
    public FrameLayout closeButton;
    public static final int DEFAULT_CODE = 0;
    public String url;
    /**
     * These fields hold the download request so it can be replayed once permission request 22 is
     * granted.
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
        toolbar.setNavigationIcon(h0.a_2.c_2.b(this, R.drawable.ic_arrow_back));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The "url" extra is required, because getExtras() is dereferenced without a check.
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
            // The code 22 must match the code used when the permission was requested. An empty
            // result means the dialog was cancelled, and a denial starts nothing.
            case 22: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults != null && grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    enqueueDownload(pendingUrl, pendingUserAgent, pendingMime);


                }
                return;
            }
        }
    }

    public final void enqueueDownload(String url, String userAgent, String mime) {
        // The keys "URL", "userAgent" and "mime" must match those read in DownloadEpaper.doWork.
        Data.Builder builder = new Data.Builder()
                .putString("URL", url)
                .putString("userAgent", userAgent)
                .putString("mime", mime);

        Data data = builder.a();

        s_2.a_2 workerBuilder = new p2.l_2.a_2(DownloadEpaper.class);
        workerBuilder.b.e = data;
        s_2 downloadWorker = workerBuilder.a();

        q2.l_2 instance = q2.l_2.d(this);
        instance.a(Collections.singletonList(downloadWorker)).a();

        // Observe the state of the enqueued work by its id
        UUID workId = downloadWorker.a;
        q_2 workSpecDao = instance.c.s();
        List ids = Collections.singletonList(workId.toString());
        z2.s_2 workSpecDaoImpl = (z2.s_2) workSpecDao;
        StringBuilder queryBuilder = new StringBuilder();
        // This query watches only the row for this work id. SQL arguments are bound from index 1,
        // and a null id is bound as NULL.
        queryBuilder.append("SELECT id, state, output, run_attempt_count FROM workspec WHERE id IN (");
        int size = ids.size();
        d_2.a(size, queryBuilder);
        String sql = queryBuilder.append(")").toString();
        f0_2 query = f0_2.a(size + 0, sql);
        int argIndex = 1;
        for (String id : (List<String>) ids) {
            if (id == null) {
                query.T(argIndex);
            } else {
                query.f(argIndex, id);
            }
            argIndex++;
        }
        n_2 invalidationTracker = workSpecDaoImpl.a.e;
        // The live query re-runs whenever any of these tables changes. Each name must be known to
        // the tracker, or the call throws.
        String[] tableNames = {"WorkTag", "WorkProgress", "workspec"};
        r_2 queryCallable = new r_2(workSpecDaoImpl, query);
        y1.l_2 liveDataContainer = invalidationTracker.i;
        String[] resolvedTableNames = invalidationTracker.d(tableNames);
        for (String tableName : resolvedTableNames) {
            if (!invalidationTracker.a.containsKey(tableName.toLowerCase(Locale.US))) {
                throw new IllegalArgumentException("There is no table with name " + tableName);
            }
        }
        g0_2 trackingLiveData = new g0_2<>((d0_2) liveDataContainer.b, liveDataContainer, queryCallable, resolvedTableNames);
        q2.k_2 workInfoMapper = new q2.k_2();
        c3.a_2 taskExecutor = instance.d;
        Object lock = new Object();
        MediatorLiveData status = new MediatorLiveData<>();
        g_2 mappingObserver = new g_2(taskExecutor, lock, workInfoMapper, status);
        MediatorLiveData.Source source = new MediatorLiveData.Source<>(trackingLiveData, mappingObserver);
        MediatorLiveData.Source existing = (MediatorLiveData.Source) status.l.c(trackingLiveData, source);
        // The same rules as MediatorLiveData.addSource apply here. A source may be added only
        // once, and adding it again with a different observer throws.
        if (existing != null && existing.b != mappingObserver) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        }
        if (existing == null && status.c > 0) {
            trackingLiveData.f(source);
        }

        // The observer is tied to this activity's lifecycle, so status updates stop once it is
        // destroyed.
        status.observe(this, new DownloadWorkObserver(2, this));
    }



    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.closeBtnFrame)
            onBackPressed();
    }

    /**
     * Back always closes the screen and never steps back through the WebView's history.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

}
