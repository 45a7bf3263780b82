/*
 * A final class with a private constructor; its only instance is held in the INSTANCE field.
 */
package app.crypto.log;

/**
 * The cipher helpers' logger. This build keeps none of its log calls, only the checks that the
 * shared instance exists.
 */
public final class ErrorLogger {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
    }
}
