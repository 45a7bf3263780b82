/*
 * Static wrappers around android.util.Log. Every error alias (logError, logException,
 * recordException) ends in log(Throwable) under the fixed tag, and only logException(tag, ...) and
 * e use a tag the caller gives. String.valueOf means a null message is written as the text "null",
 * so each Log call always receives a string.
 */
package logging;

import android.util.Log;

/**
 * Writes errors and debug lines of the app to the Android log.
 */
public class ErrorLogger {

    private static final String TAG = "ErrorLogger";

    /**
     * The throwable must not be null, because its message is read before Log is called; the stack
     * trace goes into the entry along with the message.
     */
    public static void log(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void log(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void logError(Throwable throwable) {
        log(throwable);
    }

    public static void logException(Throwable throwable) {
        log(throwable);
    }

    /**
     * Same output as log(Throwable), but filed under the caller's tag.
     */
    public static void logException(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void recordException(Throwable throwable) {
        log(throwable);
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logDebug(String tag, String message) {
        debug(tag, message);
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }
}
