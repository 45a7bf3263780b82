/*
 * Both methods forward the same context and text to ImageLoader.showToast; showToast is only an
 * alias of show.
 */
package ph;

import android.content.Context;

import app.util.ImageLoader;

/**
 * Toasts of the sign-in and audio screens, as the present screens show them.
 */
public class ToastHelper {

    public static void show(Context context, String message) {
        ImageLoader.showToast(context, message);
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }
}
