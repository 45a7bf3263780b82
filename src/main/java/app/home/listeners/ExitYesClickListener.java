/*
 * Handles the "yes" choice of the exit dialog by logging the event, saving the current night-mode
 * state when auto night mode is on, and finishing the home activity.
 */
package app.home.listeners;

import android.content.DialogInterface;
import android.content.res.Configuration;

import app.util.AnalyticsLogger;
import app.util.PrefsHelper;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.ui.home.HomeActivity;

public class ExitYesClickListener implements DialogInterface.OnClickListener
{
    public final HomeActivity activity;

    public ExitYesClickListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dailog, int which)
    {
        AnalyticsLogger.logItemEvent(activity, "Exitpopup",
                activity.getResources().getString(R.string.exitpopupyes_clicked),
                activity.getResources().getString(R.string.exitpopupyes_clicked_string));
        // With auto night mode on, remember whether the system is currently in night mode
        if (PrefsHelper.getBoolean(activity.getApplicationContext(), "auto_night_mode"))
            PrefsHelper.putBoolean(activity.getApplicationContext(), "night_mode",
                    (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES);
        // Finishing comes after the preference write, so the stored night_mode reflects the mode
        // at exit. The value is true only when the masked uiMode bits equal UI_MODE_NIGHT_YES, so
        // an undefined mode saves false.
        activity.finish();
    }
}
