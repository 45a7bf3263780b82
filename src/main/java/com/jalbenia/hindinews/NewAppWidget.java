/*
 * Shows one headline with its thumbnail from the first section of downloaded home content, and
 * lets the user step through items with next and previous buttons. onUpdate schedules a refresh
 * alarm, starts an asynchronous download and draws the buttons. onSucessHomeContentDownload stores
 * the result in the static section and draws item 0. onReceive handles the button broadcasts,
 * moving the static mCount cursor and redrawing. clickIntent makes the image and text open the
 * story at the current position.
 */
package com.jalbenia.hindinews;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.android.volley.VolleyError;
import com.ht.news.dto.HomeSection;
import com.ht.news.manager.HomeContentManager;
import com.ht.news.ui.NewsDetailActivity;
import com.ht.news.utils.Utils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Implementation of App Widget functionality.
 */
public class NewAppWidget extends AppWidgetProvider implements HomeContentManager.onHomeContentDownload {

    /**
     * The action string alone tells the next-button broadcast apart from the previous-button one,
     * because both PendingIntents use request code 0 on the same component.
     */
    private static final String ACTION_UPDATE_CLICK =
            "com.example.myapp.action.UPDATE_CLICK";
    private static final String ACTION_UPDATE_CLICK_PREV =
            "com.example.myapp.action.UPDATE_CLICK_PREV";
    /**
     * Index of the shown item in blockItems. It is static because each broadcast may reach a new
     * provider instance, and it is reset to 0 on every successful download.
     */
    private static int mCount = 0;
    /**
     * Holds the pending image target so it stays alive until the bitmap arrives.
     */
    private static Target sImageTarget;
    /**
     * Pre-increments before reading, so with mCount at 0 this returns the headline at index 1 and
     * leaves mCount at 1. The caller bounds-checks first.
     */
    static String getMessage() {

        return section.content.sectionItems.get(0).blockItems.get(++mCount).getHeadLine();
    }
    /**
     * Pre-decrements, so with mCount at 2 this returns index 1. The caller only uses it when
     * mCount is above 0, which keeps the index at zero or higher.
     */
    static String getMessageLess() {

        return section.content.sectionItems.get(0).blockItems.get(--mCount).getHeadLine();
    }
    /**
     * Last downloaded content, shared by all instances. Null until the first download succeeds,
     * and onReceive and clickIntent fall back to getContent while it is null.
     */
    static HomeSection section;
    /**
     * Context and widget id saved by onUpdate and onReceive, so the download callback (which gets
     * neither) can rebuild views for this instance.
     */
    Context ctx;
    int id;
    /**
     * Sets the text to item 0 and shows the placeholder until Picasso pushes the thumbnail into
     * widget id. It pushes the new views to every widget of this provider through the
     * ComponentName. mCount is reset so the next button starts from item 0.
     */
    public void onSucessHomeContentDownload(HomeSection section){
        this.section=section;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(ctx);
        RemoteViews views = new RemoteViews(ctx.getPackageName(), R.layout.new_app_widget);
        ComponentName watchWidget = new ComponentName(ctx, NewAppWidget.class );
        views.setTextViewText(R.id.appwidget_text, section.content.sectionItems.get(0).blockItems.get(0).getHeadLine());
        views.setImageViewResource(R.id.img, R.drawable.placeholder_home_small_tile);
        Picasso.with(ctx).load(this.section.content.sectionItems.get(0).blockItems.get(0).getThumbImage()).into(views, R.id.img,new int[]{id});
        views.setOnClickPendingIntent(R.id.next,  getPendingSelfIntent(ctx, ACTION_UPDATE_CLICK));
        views.setOnClickPendingIntent(R.id.prev,  getPendingSelfIntent(ctx, ACTION_UPDATE_CLICK_PREV));
        clickIntent(0, ctx, views);

        mCount = 0;
        appWidgetManager.updateAppWidget(watchWidget, views);


    }
    /**
     * FLAG_IMMUTABLE is enough because the receiver only reads the action.
     */
    private PendingIntent getPendingSelfIntent(Context context, String action) {
        Intent intent = new Intent(context, getClass());
        intent.setAction(action);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }
    /**
     * Runs for the system update broadcast and for the alarm set here, so each run re-arms the
     * next one.
     */
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        ctx=context;

        // Schedule the next refresh in five minutes
        Intent updateService = new Intent(context, NewAppWidget.class);
        updateService.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        updateService.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        // Request code 56 plus FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent.
        // Cancelling it first means only one alarm is ever pending.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                56 , updateService, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        alarmManager.set(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis()+5*60*1000,
                pendingIntent);
         // The download finishes later through the callback. The loop below only draws the buttons
         // and whatever clickIntent can bind from an earlier section.
         getContent();
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);
            views.setOnClickPendingIntent(R.id.next,  getPendingSelfIntent(context, ACTION_UPDATE_CLICK));
            views.setOnClickPendingIntent(R.id.prev,  getPendingSelfIntent(context, ACTION_UPDATE_CLICK_PREV));
            // Instruct the widget manager to update the widget
            id =  appWidgetId;
            views.setViewVisibility(R.id.progress,View.INVISIBLE);
            clickIntent(0,context, views);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }

    }
    /**
     * Finds every placed widget of this provider and refreshes them all through the public
     * onUpdate.
     */
    private void onUpdate(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Then get the ids of all the app widgets
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(), getClass().getName()));

        // Update the widgets
        onUpdate(context, appWidgetManager, appWidgetIds);

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class turns the standard widget broadcasts, such as the alarm's
        // ACTION_APPWIDGET_UPDATE, into onUpdate and the other callbacks. Only the two button
        // actions are handled below.
        super.onReceive(context, intent);
        ctx =  context;
        if (section!=null&&section.content!=null&&!section.content.sectionItems.isEmpty()&&!section.content.sectionItems.get(0).blockItems.isEmpty()) {
            if (ACTION_UPDATE_CLICK.equals(intent.getAction())) {
               // Advances only while mCount is at most 3 and a next item exists, so the cursor
               // stops at index 4 or the last item, whichever comes first. With 10 items, presses
               // move through 1, 2, 3, 4 and then are ignored.
               if(mCount<=3&&mCount+1<section.content.sectionItems.get(0).blockItems.size()) {
                   final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                   final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);
                   final ComponentName watchWidget = new ComponentName(context, NewAppWidget.class);


                   remoteViews.setImageViewResource(R.id.img, R.drawable.placeholder_home_small_tile);

                   remoteViews.setTextViewText(R.id.appwidget_text, getMessage());
                   // The thumbnail is fetched after mCount has already been advanced. The text and
                   // the placeholder are published at once below, and the bitmap is published
                   // again when it arrives. If loading fails, the placeholder stays.
                   Picasso.with(context).load(section.content.sectionItems.get(0).blockItems.get(mCount).getThumbImage()).into(sImageTarget = new Target() {
                       @Override
                       public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                           remoteViews.setImageViewBitmap(R.id.img, bitmap);
                           appWidgetManager.updateAppWidget(watchWidget, remoteViews);
                       }

                       @Override
                       public void onBitmapFailed(Drawable errorDrawable) {

                       }

                       @Override
                       public void onPrepareLoad(Drawable placeHolderDrawable) {
                       }
                   });
                   // Instruct the widget manager to update the widget
                   clickIntent(mCount, context, remoteViews);
                   remoteViews.setOnClickPendingIntent(R.id.next,  getPendingSelfIntent(context, ACTION_UPDATE_CLICK));
                   remoteViews.setOnClickPendingIntent(R.id.prev,  getPendingSelfIntent(context, ACTION_UPDATE_CLICK_PREV));
                   appWidgetManager.updateAppWidget(watchWidget, remoteViews);
               }

            }else if (ACTION_UPDATE_CLICK_PREV.equals(intent.getAction())){
                final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);
                final ComponentName watchWidget = new ComponentName(context, NewAppWidget.class );
                remoteViews.setImageViewResource(R.id.img, R.drawable.placeholder_home_small_tile);

                // At position 0 the first headline is shown again and mCount is not moved, so it
                // never goes below 0.
                if(mCount<=0)
                      remoteViews.setTextViewText(R.id.appwidget_text, section.content.sectionItems.get(0).blockItems.get(0).getHeadLine());
                else
                     remoteViews.setTextViewText(R.id.appwidget_text, getMessageLess());
                Picasso.with(context).load(section.content.sectionItems.get(0).blockItems.get(mCount).getThumbImage()).into(sImageTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        remoteViews.setImageViewBitmap(R.id.img, bitmap);
                        appWidgetManager.updateAppWidget(watchWidget, remoteViews);
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }
                });
                clickIntent(mCount,context, remoteViews);
                remoteViews.setOnClickPendingIntent(R.id.next,  getPendingSelfIntent(context, ACTION_UPDATE_CLICK));
                remoteViews.setOnClickPendingIntent(R.id.prev,  getPendingSelfIntent(context, ACTION_UPDATE_CLICK_PREV));
                appWidgetManager.updateAppWidget(watchWidget, remoteViews);
            }
        }else getContent();
 }

    /**
     * Points both the image and the text at the story at pos. Nothing is bound when the id that
     * Utils.getGCMMessage reads back is empty.
     */
    private void clickIntent(int pos,Context context, RemoteViews views) {
        // When there is no content, or pos is beyond the list, a download is requested instead.
        if (section!=null&&section.content!=null&&!section.content.sectionItems.isEmpty()&&pos<section.content.sectionItems.get(0).blockItems.size()) {
            Bundle bundle = new Bundle();
            bundle.putString("alert", section.content.sectionItems.get(0).blockItems.get(pos).getHeadLine());
            bundle.putString("title", section.content.sectionItems.get(0).blockItems.get(pos).getHeadLine());
            bundle.putString("target_uri", section.content.sectionItems.get(0).blockItems.get(pos).getStoryId());
            bundle.putString("story_id", section.content.sectionItems.get(0).blockItems.get(pos).getStoryId());
            bundle.putInt("isNativeBannerVisible", View.GONE);
            if (!TextUtils.isEmpty(Utils.getGCMMessage(bundle).target_uri)) {
                Intent intent = new Intent(context, NewsDetailActivity.class);
                intent.putExtras(bundle);
                intent.putExtra("from_screen", 9002);
                // Every call uses request code 0 for the same activity. Extras do not make
                // PendingIntents distinct, so FLAG_UPDATE_CURRENT replaces the extras of the
                // shared PendingIntent with this story's.
                PendingIntent pending = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                views.setOnClickPendingIntent(R.id.img, pending);
                views.setOnClickPendingIntent(R.id.appwidget_text, pending);
            }
        }else getContent();
    }



    /**
     * A failed download leaves the current views and section unchanged. The next alarm or
     * broadcast tries again.
     */
    public void onFaliureHomeContentDownload(VolleyError error){

    }
    /**
     * Registers this instance as the listener, so its ctx and id fields are the ones the success
     * callback uses.
     */
    void getContent(){
        HomeContentManager.getInstance().getHomeContent("https://feed.news.example/mobile/api/android/home/v15", NewAppWidget.this);

    }



    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
    }
}
