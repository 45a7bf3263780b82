/*
 * Injectable holder whose context field is set by field injection.
 */
package app.util;

import android.content.Context;

import javax.inject.Inject;

public class ContextHolder {
    @Inject
    public Context context;

    @Inject
    public ContextHolder() {
    }
}
