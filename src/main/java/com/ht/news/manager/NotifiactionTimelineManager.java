package com.ht.news.manager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.ht.news.dto.NotificationTimeline;
import com.ht.news.io.GsonRequest;
import com.ht.news.io.VolleyHelper;

/**
 * Singleton that fetches the notification timeline and keeps the last one received.
 */
public class NotifiactionTimelineManager extends BaseManager {

    // Singleton instance.
    public static NotifiactionTimelineManager sConfigManager;

    // Last downloaded notification timeline.
    public NotificationTimeline mFeverFeed;

    // private constructor.
    private NotifiactionTimelineManager() {
    }

    /**
     * True once any timeline has arrived. Later successes replace it and nothing here resets it,
     * since cleanUp keeps both the instance and the field.
     */
    public boolean isConfigured() {
        return mFeverFeed != null;
    }

    // NotifiactionTimelineManager singleton instance.
    public static NotifiactionTimelineManager getInstance() {
        if (sConfigManager == null) {
            sConfigManager = new NotifiactionTimelineManager();
        }
        return sConfigManager;
    }

    /**
     * Get the notification timeline from the server.
     * 
     * @param sucessListener
     *            {@link Response.Listener} for callback.
     * @param errorListener
     *            {@link Response.ErrorListener} for callback.
     * */
    public void getConfig(String url,
            final Response.Listener<NotificationTimeline> sucessListener,
            Response.ErrorListener errorListener) {
        // Uses NORMAL priority.
        getConfig(url, sucessListener, errorListener, Request.Priority.NORMAL);
    }

    /**
     * Get the notification timeline from the server.
     * 
     * @param sucessListener
     *            {@link Response.Listener} for callback.
     * @param errorListener
     *            {@link Response.ErrorListener} for callback.
     * @param priority
     *            {@link Request.Priority} type of request.
     * */
    public void getConfig(String url,
            final Response.Listener<NotificationTimeline> sucessListener,
            Response.ErrorListener errorListener, Request.Priority priority) {
        RequestQueue queue = VolleyHelper.getRequestQueue();
        GsonRequest<NotificationTimeline> gsonObjRequest = new GsonRequest<NotificationTimeline>(
                Request.Method.GET, url, NotificationTimeline.class,
                new Response.Listener<NotificationTimeline>() {
                    @Override
                    public void onResponse(NotificationTimeline response) {
                        // Cache before forwarding. sucessListener is called without a null check,
                        // so it must not be null.
                        mFeverFeed = response;
                        sucessListener.onResponse(response);
                    }
                }, errorListener);
        gsonObjRequest.setPriority(priority);
        // PollManager and QuizManager use this same tag, so cancelling by it would cancel their
        // requests as well.
        gsonObjRequest.setTag("Track_model");
        queue.add(gsonObjRequest);
    }

    /**
     * Method for cleaning the data.
     * */
    @Override
    public void cleanUp() {
        // Only delegates; the singleton and the cached timeline survive.
        super.cleanUp();
    }
}
