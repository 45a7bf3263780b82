/*
 * A singleton whose only state is a public mutable context field, null until some caller assigns
 * it.
 */
package app.core.platform.context;

import android.content.Context;

/**
 * The application context, kept by the first ConfigBuilder.initialize.
 */
public class ContextProvider {
    private static final ContextProvider INSTANCE = new ContextProvider();

    public Context context;

    public static ContextProvider getInstance() {
        return INSTANCE;
    }
}
