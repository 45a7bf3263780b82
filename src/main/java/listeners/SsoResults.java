/*
 * Turns an answer into yes or no and shows a toast for every no.
 */
package listeners;

import android.content.Context;

import com.jalbenia.hindinews.models.BaseModel;
import com.jalbenia.hindinews.pojo.sso.Message;

import ph.ToastHelper;

/**
 * The sign-in screens' common reading of an answer: none (the call failed) shows "Something went
 * wrong", an unsuccessful one shows the server's text.
 */
public final class SsoResults {

    public static final String FAILED = "Something went wrong. Please try again";

    private SsoResults() {
    }

    public static boolean succeeded(Context context, BaseModel response) {
        // Unpacks the answer without null errors: a null response counts as not answered, and
        // success and message are read only when the response exists.
        return succeeded(context, response != null, response != null && response.success, response == null ? null : response.message);
    }

    public static boolean succeeded(Context context, boolean answered, boolean success, Message message) {
        if (!answered) {
            ToastHelper.show(context, FAILED);
            return false;
        }
        if (!success) {
            // A failure with no message, or with a message whose text is null, falls back to
            // FAILED.
            ToastHelper.show(context, message != null && message.getText() != null ? message.getText() : FAILED);
            return false;
        }
        return true;
    }
}
