/*
 * Both directions look up the input method service and act on the view that holds focus, or on the
 * window's root view when nothing is focused. hide and show are aliases.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows or hides the soft keyboard for the focused view of a screen. A null activity does
 * nothing.
 */
public class KeyboardUtils {

    private static View focusedView(Activity activity) {
        View view = activity.getCurrentFocus();
        // The decor view stands in when nothing is focused, so there is still a view and a window
        // token to act on.
        return view != null ? view : activity.getWindow().getDecorView();
    }

    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flags 0 put no restriction on the hide, so the keyboard goes whether it was shown
            // implicitly or explicitly.
            imm.hideSoftInputFromWindow(focusedView(activity).getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT marks this as an implicit request rather than one the user made
            // directly.
            imm.showSoftInput(focusedView(activity), InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hide(Activity activity) {
        hideKeyboard(activity);
    }

    public static void show(Activity activity) {
        showKeyboard(activity);
    }
}
