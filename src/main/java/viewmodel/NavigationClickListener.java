/*
 * Holds the activity it was built with and, on any click, runs that activity's back handling; the
 * clicked view itself is ignored.
 */
package viewmodel;

import android.app.Activity;
import android.view.View;

/**
 * The toolbar's up arrow: goes back, as the back key does.
 */
public class NavigationClickListener implements View.OnClickListener {

    public final Activity activity;

    public NavigationClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
