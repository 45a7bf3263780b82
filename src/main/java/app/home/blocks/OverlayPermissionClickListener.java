/*
 * Handles a tap that pins a live cricket score widget for one match. When the app may not draw
 * over other apps, it first sends the user to the system overlay-permission screen. It records the
 * match id on the HomeFragment held as the adapter's listener, so the id is already set when the
 * permission screen returns.
 */
package app.home.blocks;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.jalbenia.hindinews.pojo.cricket.LiveMatchesPOJO;
import com.jalbenia.hindinews.ui.home.fragment.HomeFragment;

public final class OverlayPermissionClickListener implements View.OnClickListener
{
    public final CricketWidgetAdapter adapter;
    public final LiveMatchesPOJO match;
    public OverlayPermissionClickListener(CricketWidgetAdapter adapter, LiveMatchesPOJO match)
    {
        this.adapter = adapter;
        this.match = match;
    }

    @Override
    public final void onClick(View view)
    {
        if (adapter.listener != null)
        {
            String matchId = match.getMatchId();
            HomeFragment fragment = (HomeFragment) adapter.listener;
            fragment.liveMatchId = matchId;
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 23 && !Settings.canDrawOverlays(fragment.context))
            {
                // Ask for the overlay permission before showing the score widget
                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                        Uri.parse("package:" + fragment.context.getPackageName()));
                // The user's answer comes back to the fragment's onActivityResult with request
                // code 123.
                fragment.startActivityForResult(intent, 123);
            }
            else if (sdk < 23 || Settings.canDrawOverlays(fragment.context))
                fragment.pinScoreWidget();
        }
    }
}
