package app.util;

import android.content.Context;

/**
 * Gives access to the app's {@link GlideRequestManager}.
 */
public final class GlideRequestManagers {

    /**
     * Static access only; no instances.
     */
    private GlideRequestManagers() {
    }

    /**
     * @param context the context the requests are bound to
     * @return instance of GlideRequestManager
     */
    public static GlideRequestManager getRequestManager(Context context) {
        // The result is cast, so any other manager type throws ClassCastException.
        return (GlideRequestManager) com.bumptech.glide.Glide.with(context);
    }
}
