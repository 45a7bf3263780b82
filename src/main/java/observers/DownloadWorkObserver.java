/*
 * Watches a WorkManager job's info and shows a long toast only when the job reaches SUCCEEDED or
 * FAILED. Every other state (enqueued, running, blocked, cancelled) shows nothing, so at most one
 * toast appears per finished job.
 */
package observers;

import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.util.EpaperActivity;

/**
 * Reports the end of an e-paper download: done (the notification opens the file) or failed. The
 * id is the one the compiler's lambda group gave this observer; the e-paper screen uses 2.
 */
public class DownloadWorkObserver implements Observer<WorkInfo> {
    public final int id;
    public final EpaperActivity activity;

    public DownloadWorkObserver(int id, EpaperActivity activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public void onChanged(WorkInfo workInfo) {
        // A null WorkInfo is ignored.
        if (workInfo == null) {
            return;
        }
        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            Toast.makeText(activity, R.string.epaper_download_done, Toast.LENGTH_LONG).show();
        } else if (workInfo.getState() == WorkInfo.State.FAILED) {
            Toast.makeText(activity, R.string.epaper_download_failed, Toast.LENGTH_LONG).show();
        }
    }
}
