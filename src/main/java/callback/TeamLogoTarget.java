/*
 * Last step of the logo chain. It holds the match and the already loaded home logo while Glide
 * fetches the away logo, then passes all three to the service's static updateNotification.
 */
package callback;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalbenia.hindinews.pojo.cricket.LiveMatchesPOJO;
import com.jalbenia.hindinews.service.StickyNotificationWidgetService;

/**
 * Receives the away team's logo and updates the sticky notification with both logos. A logo that
 * fails to load is passed on as null, so the notification still shows the score.
 */
public class TeamLogoTarget extends CustomTarget<Bitmap> {
    public final StickyNotificationWidgetService service;
    public final LiveMatchesPOJO data;
    /**
     * The home team's bitmap from the earlier load; it is null when that load failed.
     */
    public final Bitmap teamALogo;

    public TeamLogoTarget(StickyNotificationWidgetService service, LiveMatchesPOJO data, Bitmap teamALogo) {
        this.service = service;
        this.data = data;
        this.teamALogo = teamALogo;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        StickyNotificationWidgetService.updateNotification(service, data, teamALogo, resource);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        StickyNotificationWidgetService.updateNotification(service, data, teamALogo, null);
    }

    /**
     * Empty because the target keeps no reference to a delivered bitmap that would need dropping.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
