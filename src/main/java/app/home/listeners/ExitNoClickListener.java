/*
 * Handles the "no" choice of the exit dialog. It logs an analytics item event under "Exitpopup"
 * with the two no-click strings from resources, then dismisses the dialog and leaves the activity
 * running.
 */
package app.home.listeners;

import android.content.DialogInterface;

import app.util.AnalyticsLogger;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.ui.home.HomeActivity;

public class ExitNoClickListener implements DialogInterface.OnClickListener
{
    public final HomeActivity activity;

    public ExitNoClickListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dailog, int which)
    {
        AnalyticsLogger.logItemEvent(activity, "Exitpopup",
                activity.getResources().getString(R.string.exitpopupno_clicked),
                activity.getResources().getString(R.string.exitpopupno_clicked_string));
        dailog.dismiss();
    }
}
