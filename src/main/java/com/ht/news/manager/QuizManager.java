/*
 * Fetches a quiz as a QuizPojo with a GET, and sends a JsonObject by POST that replies with a
 * PollResultPojo; both are queued on the shared Volley queue. The GET wraps the caller's listener
 * so the quiz is kept in mFeverFeed before the caller hears of it, and isConfigured reports that
 * state. The POST reply is passed straight through. Both requests use the caller's priority and
 * the same tag as the poll requests, and cleanUp only calls BaseManager.
 */
package com.ht.news.manager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.google.gson.JsonObject;
import com.ht.news.dto.PollResultPojo;
import com.ht.news.dto.QuizPojo;
import com.ht.news.io.GsonRequest;
import com.ht.news.io.VolleyHelper;

public class QuizManager extends BaseManager {
    
    // Singleton instance.
    public static QuizManager sConfigManager;
    
    // Last downloaded quiz.
    public QuizPojo mFeverFeed;
    
    // private constructor.
    private QuizManager() {
    }
    
    // QuizManager singleton instance.
    public static QuizManager getInstance() {
        if (sConfigManager == null) {
            sConfigManager = new QuizManager();
        }
        return sConfigManager;
    }
    
    public boolean isConfigured() {
        // Becomes true after the first quiz arrives and stays true, since nothing here clears
        // mFeverFeed.
        return mFeverFeed != null;
    }
    
    /**
     * Get the quiz from the server.
     * 
     * @param sucessListener
     *            {@link Response.Listener} for callback.
     * @param errorListener
     *            {@link Response.ErrorListener} for callback.
     * */
    public void getConfig(String url,
            final Response.Listener<QuizPojo> sucessListener, Response.ErrorListener errorListener) {
        getConfig(url, sucessListener, errorListener, Request.Priority.NORMAL);
    }
    
    /**
     * Get the quiz from the server.
     * 
     * @param sucessListener
     *            {@link Response.Listener} for callback.
     * @param errorListener
     *            {@link Response.ErrorListener} for callback.
     * @param priority
     *            {@link Request.Priority} type of request.
     * */
    public void getConfig(String url,
            final Response.Listener<QuizPojo> sucessListener,
            Response.ErrorListener errorListener, Request.Priority priority) {
        
        RequestQueue queue = VolleyHelper.getRequestQueue();
        GsonRequest<QuizPojo> gsonObjRequest = new GsonRequest<QuizPojo>(
                Request.Method.GET, url, QuizPojo.class,
                new Response.Listener<QuizPojo>() {
                    @Override
                    public void onResponse(QuizPojo response) {
                        // Set before forwarding so the caller's listener already sees isConfigured
                        // return true.
                        mFeverFeed = response;
                        // There is no null check here, so sucessListener is required.
                        sucessListener.onResponse(response);
                    }
                }, errorListener);
        gsonObjRequest.setPriority(priority);
        // Same tag string as the poll requests, so a cancelAll on it would reach both kinds.
        gsonObjRequest.setTag("Track_model");
        queue.add(gsonObjRequest);
    }
    
    
    public void getConfigPost(String url,
            final Response.Listener<PollResultPojo> sucessListener,
            Response.ErrorListener errorListener, Request.Priority priority, JsonObject jobj) {
        
        RequestQueue queue = VolleyHelper.getRequestQueue();
        // The POST reply type is PollResultPojo, the same type used for poll posts; the reply is
        // forwarded and not kept in mFeverFeed.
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
        // This class clears neither mFeverFeed nor the singleton here, so the cached quiz and
        // isConfigured survive cleanUp.
        super.cleanUp();
    }
}
