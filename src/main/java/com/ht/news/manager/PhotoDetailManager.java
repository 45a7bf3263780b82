/*
 * Fetches a photo detail list over Volley and keeps the last successful response in
 * mPhotoDetailList for callers of the singleton to read. getPhotosDetailList sends a tagged
 * GsonRequest, and its listeners forward success or failure to the caller's callback, storing the
 * response only when a callback was given. mIndex is a position that callers set and read,
 * untouched by the download code. cleanUp cancels pending requests, clears the stored list and
 * drops the singleton.
 */
package com.ht.news.manager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ht.news.dto.PhotoDetailList;
import com.ht.news.io.GsonRequest;
import com.ht.news.io.VolleyHelper;

public class PhotoDetailManager extends BaseManager {

    private static PhotoDetailManager mPhotoDetailManager;
    public PhotoDetailList mPhotoDetailList;
    private String photoDetailRequestTag = "photoDetailRequest";
    private int mIndex;

    private PhotoDetailManager() {
    }

    public static PhotoDetailManager getInstance() {

        if (mPhotoDetailManager == null) {
            mPhotoDetailManager = new PhotoDetailManager();
        }
        return mPhotoDetailManager;
    }

    public interface IPhotoDetailDownloadListener {
        void onSucessPhotoDetailDownload(PhotoDetailList response);
        void onFaliurePhotoDetailDownload();
    }

    /**
     * There is no cache check, so every call sends a new request, and overlapping requests each
     * overwrite mPhotoDetailList as they succeed.
     */
    public void getPhotosDetailList(String mFeedUrl, final IPhotoDetailDownloadListener listener) {

        RequestQueue requestQueue = VolleyHelper.getRequestQueue();
        GsonRequest<PhotoDetailList> photoDetailList = new GsonRequest<>(Request.Method.GET, mFeedUrl, PhotoDetailList.class,
                getSuccessListener(listener), getErrorListener(listener));

        photoDetailList.setTag(photoDetailRequestTag);
        requestQueue.add(photoDetailList);
    }

    public Response.Listener<PhotoDetailList> getSuccessListener(final IPhotoDetailDownloadListener listener) {

        return new Response.Listener<PhotoDetailList>() {
            @Override
            public void onResponse(PhotoDetailList response) {
                // With a null listener, the response is discarded rather than stored.
                if (listener != null){
                    mPhotoDetailList = response;
                    listener.onSucessPhotoDetailDownload(response);
                }
            }
        };
    }

    public Response.ErrorListener getErrorListener(final IPhotoDetailDownloadListener listener){

        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener != null){
                    listener.onFaliurePhotoDetailDownload();
                }
            }
        };
    }

    @Override
    public void cleanUp() {
        // The next getInstance call then builds a fresh manager whose index starts at 0.
        mPhotoDetailManager = null;
        mPhotoDetailList = null;
        VolleyHelper.getRequestQueue().cancelAll(photoDetailRequestTag);
        super.cleanUp();
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int mIndex) {
        this.mIndex = mIndex;
    }
}
