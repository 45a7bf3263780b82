/*
 * Opens EpaperActivity on the stub server's /epaper/ page and drives its WebView's download
 * listener by hand, as the page would on a PDF link. download records the toast count, calls
 * onDownloadStart with a PDF content type and an attachment disposition, and waits for a newer
 * toast. Each test then reads the latest toast to tell a finished download from a failed one.
 */
package com.jalbenia.hindinews.shell;

import static com.jalbenia.hindinews.AppStartTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.DownloadListener;


import com.jalbenia.hindinews.StubServerProcess;
import com.jalbenia.hindinews.util.EpaperActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The e-paper screen: its page, and the PDF that the DownloadEpaper worker fetches from the stub server. */
@RunWith(RobolectricTestRunner.class)
public class EpaperActivityTest {
    private StubServerProcess server;
    private EpaperActivity activity;

    @Before
    public void open() throws Exception {
        server = new StubServerProcess().start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpaperActivity.class)
                .putExtra("url", ShellTestSupport.server(server, "/epaper/"));
        activity = Robolectric.buildActivity(EpaperActivity.class, intent).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void download(String path) throws InterruptedException {
        DownloadListener listener = shadowOf(activity.webView).getDownloadListener();
        // The count is recorded before the call so the await waits for a toast shown after this
        // download started, not one left over from setup.
        int shown = ShadowToast.shownToastCount();
        listener.onDownloadStart(ShellTestSupport.server(server, path), "test-agent",
                "attachment; filename=\"today.pdf\"", "application/pdf", 0);
        await(() -> ShadowToast.shownToastCount() > shown);
    }

    @Test
    public void loadsThePageAndDownloadsItsPdf() throws Exception {
        assertEquals(ShellTestSupport.server(server, "/epaper/"), shadowOf(activity.webView).getLastLoadedUrl());
        download("/epaper/today.pdf");
        assertEquals("ई-पेपर डाउनलोड हो गया", ShadowToast.getTextOfLatestToast());
        // pendingUrl is expected to hold the full server URL of the requested PDF after the
        // download.
        assertEquals(ShellTestSupport.server(server, "/epaper/today.pdf"), activity.pendingUrl);
    }

    @Test
    public void aMissingPdfReportsTheFailure() throws Exception {
        // yesterday.pdf is a path the test expects the stub not to serve, so the download should
        // end in the failure toast.
        download("/epaper/yesterday.pdf");
        assertEquals("ई-पेपर डाउनलोड नहीं हो सका", ShadowToast.getTextOfLatestToast());
    }
}
