/*
 * Fetches a poll as a PollPojo, and posts a JsonObject that replies with a PollResultPojo; both
 * requests go through the shared Volley queue. The GET path wraps the caller's success listener so
 * the poll is stored in mFeverFeed before the caller is notified, and isConfigured checks that
 * field. The POST path forwards its result without storing it. Both requests take the caller's
 * priority and the same tag, and cleanUp only delegates to BaseManager.
 */
package com.ht.news.manager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.google.gson.JsonObject;
import com.ht.news.dto.PollPojo;
import com.ht.news.dto.PollResultPojo;
import com.ht.news.io.GsonRequest;
import com.ht.news.io.VolleyHelper;

public class PollManager extends BaseManager {
    
    // Singleton instance.
    public static PollManager sConfigManager;
    
    // Last downloaded poll.
    public PollPojo mFeverFeed;
    
    // private constructor.
    private PollManager() {
    }
    
    // PollManager singleton instance.
    public static PollManager getInstance() {
        if (sConfigManager == null) {
            sConfigManager = new PollManager();
        }
        return sConfigManager;
    }
    
    public boolean isConfigured() {
        // True once any GET response has been stored; nothing in this class sets it back to false.
        return mFeverFeed != null;
    }
    
    /**
     * Get the poll from the server.
     * 
     * @param sucessListener
     *            {@link Response.Listener} for callback.
     * @param errorListener
     *            {@link Response.ErrorListener} for callback.
     * */
    public void getConfig(String url,
            final Response.Listener<PollPojo> sucessListener, Response.ErrorListener errorListener) {
        getConfig(url, sucessListener, errorListener, Request.Priority.NORMAL);
    }
    
    /**
     * Get the poll from the server.
     * 
     * @param sucessListener
     *            {@link Response.Listener} for callback.
     * @param errorListener
     *            {@link Response.ErrorListener} for callback.
     * @param priority
     *            {@link Request.Priority} type of request.
     * */
    public void getConfig(String url,
            final Response.Listener<PollPojo> sucessListener,
            Response.ErrorListener errorListener, Request.Priority priority) {
        
        RequestQueue queue = VolleyHelper.getRequestQueue();
        GsonRequest<PollPojo> gsonObjRequest = new GsonRequest<PollPojo>(
                Request.Method.GET, url, PollPojo.class,
                new Response.Listener<PollPojo>() {
                    @Override
                    public void onResponse(PollPojo response) {
                        // Stored before forwarding so a listener that calls isConfigured or reads
                        // mFeverFeed sees this poll.
                        mFeverFeed = response;
                        // sucessListener is invoked without a null check, so callers must pass a
                        // listener.
                        sucessListener.onResponse(response);
                    }
                }, errorListener);
        // Volley uses this priority to order the request against others waiting in the queue.
        gsonObjRequest.setPriority(priority);
        gsonObjRequest.setTag("Track_model");
        queue.add(gsonObjRequest);
    }
    
    
    public void getConfigPost(String url,
            final Response.Listener<PollResultPojo> sucessListener,
            Response.ErrorListener errorListener, Request.Priority priority, JsonObject jobj) {
        
        RequestQueue queue = VolleyHelper.getRequestQueue();
        // Passes jobj to the POST request; the PollResultPojo reply goes straight to
        // sucessListener without being stored, so isConfigured is unaffected.
        GsonRequest<PollResultPojo> gsonObjRequest = new GsonRequest<>(
                Request.Method.POST, url, PollResultPojo.class,
                null, jobj,
                new Response.Listener<PollResultPojo>() {
                    @Override
                    public void onResponse(PollResultPojo response) {
                        sucessListener.onResponse(response);
                    }
                }, errorListener);
        gsonObjRequest.setPriority(priority);
        gsonObjRequest.setTag("Track_model");
        queue.add(gsonObjRequest);
    }
    
    /**
     * Method for cleaning the data.
     * */
    @Override
    public void cleanUp() {
        // This class clears neither mFeverFeed nor the singleton here, so isConfigured stays true
        // after cleanUp if a poll was loaded.
        super.cleanUp();
    }
}
