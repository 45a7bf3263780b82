/*
 * Decides for each download whether to start it now through the activity's enqueueDownload or to
 * ask for permission first; the activity holds the pending fields and handles the permission
 * result.
 */
package helpers;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.DownloadListener;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jalbenia.hindinews.util.EpaperActivity;

/**
 * A file the e-paper page offers (its PDF) is downloaded by the DownloadEpaper worker. Before
 * Android 10 the worker writes to the public Downloads folder, which needs the storage permission:
 * the request is kept and replayed when the permission (request 22) is granted.
 */
public class EpaperDownloadListener implements DownloadListener {
    public final EpaperActivity activity;

    public EpaperDownloadListener(EpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                long contentLength) {
        // The details are stored before the check in both branches, so the permission callback can
        // replay them; a second download before the answer overwrites the first one's details.
        activity.pendingUrl = url;
        activity.pendingUserAgent = userAgent;
        activity.pendingMime = mimetype;
        // From Android 10 (Q) on, no permission is checked and the download starts immediately.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 22);
        } else {
            activity.enqueueDownload(url, userAgent, mimetype);
        }
    }
}
