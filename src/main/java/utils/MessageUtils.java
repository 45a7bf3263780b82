/*
 * Shows a short message through ImageLoader.showToast, the helper the present screens use.
 */
package utils;

import android.content.Context;

import app.util.ImageLoader;

/**
 * Short messages to the user, as the present screens show them.
 */
public class MessageUtils {

    public static void show(Context context, String message) {
        ImageLoader.showToast(context, message);
    }
}
