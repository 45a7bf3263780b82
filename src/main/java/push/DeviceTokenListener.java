/*
 * A completion listener for the Firebase token task. It hands the token to MyWorker.registerDevice
 * on a new thread and stores it under the "token" preference only when registration reports
 * success. A failed task or a null token is logged and nothing is stored, so the previous token
 * stays the old one for the next attempt.
 */
package push;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.jalbenia.hindinews.notification.MyWorker;

import utils.PreferenceStore;

/**
 * Receives the Firebase push token that MyWorker asked for and has the worker register it on a
 * thread of its own (the task reports on the main thread, and registering blocks on the network).
 * The token registered before is sent as the old one, and a registered token is kept for next time.
 */
public class DeviceTokenListener implements OnCompleteListener<String> {
    public final MyWorker worker;

    public DeviceTokenListener(MyWorker worker) {
        this.worker = worker;
    }

    @Override
    public void onComplete(@NonNull Task<String> task) {
        if (!task.isSuccessful() || task.getResult() == null) {
            Log.e("DeviceTokenListener", "Getting the push token failed", task.getException());
            return;
        }
        String token = task.getResult();
        new Thread(() -> {
            // A token that was never stored reads as null and is sent as an empty string.
            String oldToken = PreferenceStore.getString(worker.getApplicationContext(), "token");
            // The token is saved only on success, so a failed registration sends the same old
            // token next time.
            if (worker.registerDevice(token, oldToken == null ? "" : oldToken)) {
                PreferenceStore.putString(worker.getApplicationContext(), token, "token");
            }
        }).start();
    }
}
