/*
 * Only one instance can exist: the class is final, the constructor private, and the public field
 * is the sole reference.
 */
package app.core.common.log;

/**
 * The logging copies' error logger. This build keeps none of its log calls, only the checks that
 * the shared instance exists.
 */
public final class ErrorLogger {
    public static final ErrorLogger instance = new ErrorLogger();

    private ErrorLogger() {
    }
}
