/*
 * Downloads the photo list for a gallery as a PhotoDetailsList through the shared Volley queue and
 * keeps the latest successful result, plus an index that callers set. The success callback caches
 * the list before notifying the OnPhotoLandingDownloadListener, and the error callback forwards
 * the VolleyError. cleanUp cancels pending requests by their shared tag and drops the cached list
 * and the singleton.
 */
package com.ht.news.manager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ht.news.dto.PhotoDetailsList;
import com.ht.news.io.GsonRequest;
import com.ht.news.io.VolleyHelper;

public class PhotoLandingManager extends BaseManager {

	private static PhotoLandingManager sInstance;
	private static final String TAG_REQ_PHOTO_DETAIL_LIST = "PhotoDetailList";
	private PhotoDetailsList mPhotosList;
	/**
	 * Only set and read through setIndex and getIndex. It starts at 0 and is not changed by
	 * downloads or cleanUp, though a new instance created after cleanUp starts again at 0.
	 */
	private int mIndex;

	private PhotoLandingManager() {

	}

	public static PhotoLandingManager getInstance() {
		if (sInstance == null) {
			sInstance = new PhotoLandingManager();
		}
		return sInstance;
	}

	public void getPhotoDetailsList(String url,
			final OnPhotoLandingDownloadListener photoDetailListDownloadListener) {

		RequestQueue queue = VolleyHelper.getRequestQueue();
		GsonRequest<PhotoDetailsList> gsonObjRequest = new GsonRequest<PhotoDetailsList>(
				Request.Method.GET, url, PhotoDetailsList.class,
				getSuccessListener(photoDetailListDownloadListener),
				getErrorListener(photoDetailListDownloadListener));

		gsonObjRequest.setTag(TAG_REQ_PHOTO_DETAIL_LIST);
		// Add request to the request queue for processing.
		queue.add(gsonObjRequest);
	}

	public PhotoDetailsList getPhotoDetailsList() {
		return mPhotosList;
	}

	/**
	 * Photo album details download callback.
	 * */
	public interface OnPhotoLandingDownloadListener {
		public void onSuccessPhotoAlbumDetailsDownload(PhotoDetailsList shortsList);

		public void onFailurePhotoAlbumDetailsDownload(VolleyError error);
	}

	public Response.Listener<PhotoDetailsList> getSuccessListener(
			final OnPhotoLandingDownloadListener listener) {
		return new Response.Listener<PhotoDetailsList>() {
			@Override
			public void onResponse(PhotoDetailsList response) {
				// Stored before the listener is called so getPhotoDetailsList() returns this list
				// inside the callback.
				mPhotosList = response;
				if (listener != null) {
					listener.onSuccessPhotoAlbumDetailsDownload(response);
				}
			}
		};
	}

	public Response.ErrorListener getErrorListener(
			final OnPhotoLandingDownloadListener listener) {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (listener != null) {
					// Passes the VolleyError on so callers can inspect the failure; nothing is
					// cached on failure, so the previously stored list stays.
					listener.onFailurePhotoAlbumDetailsDownload(error);
				}
			}
		};
	}

	@Override
	public void cleanUp() {
		super.cleanUp();
		sInstance = null;
		mPhotosList = null;
		VolleyHelper.getRequestQueue().cancelAll(TAG_REQ_PHOTO_DETAIL_LIST);
	}

	public int getIndex() {
		return mIndex;
	}

	public void setIndex(int mIndex) {
		this.mIndex = mIndex;
	}

}
