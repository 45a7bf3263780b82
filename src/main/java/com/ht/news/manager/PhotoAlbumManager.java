/*
 * Downloads a photo album list as a PhotoAlbumList through the shared Volley queue and keeps the
 * latest successful one. It also holds a separate map of album lists keyed by story id. The
 * download path builds a GsonRequest from getSuccessListener and getErrorListener. Success caches
 * the list before calling the listener, and failure calls it without the error. Downloads never
 * fill the map; only setPhoto does.
 */
package com.ht.news.manager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ht.news.dto.PhotoAlbumList;
import com.ht.news.io.GsonRequest;
import com.ht.news.io.VolleyHelper;

import java.util.HashMap;
import java.util.Map;

public class PhotoAlbumManager extends BaseManager {

	private static PhotoAlbumManager sInstance;
	/**
	 * Tag on every album-list request, used by cleanUp to cancel those still pending.
	 */
	private static final String TAG_REQ_PHOTO_ALBUM_LIST = "PhotoAlbumList";

	private PhotoAlbumList mPhotoAlbumList;
	/**
	 * Read by getPhotos; a repeated story id replaces the earlier list.
	 */
	private Map<String, PhotoAlbumList> mAlbumMap = new HashMap<>();

	private PhotoAlbumManager() {

	}

	public static PhotoAlbumManager getInstance() {
		if (sInstance == null) {
			sInstance = new PhotoAlbumManager();
		}
		return sInstance;
	}

	// ====================================================================
	// --------------------------------------------------------------------
	// .DOWNLOAD PHOTO ALBUM LIST
	// --------------------------------------------------------------------
	// ====================================================================
	/**
	 * Method for downloading the photo album list.
	 * 
	 * @param url
	 *            - {@link String} - fully quallified.
	 * @param photoAlbumDownloadListener
	 *            - {@link OnPhotoAlbumDownloadListener} - listener for
	 *            callback.
	 * */
	public void getPhotoAlbumList(String url,
			final OnPhotoAlbumDownloadListener photoAlbumDownloadListener) {

		RequestQueue queue = VolleyHelper.getRequestQueue();
		GsonRequest<PhotoAlbumList> gsonObjRequest = new GsonRequest<PhotoAlbumList>(
				Request.Method.GET, url, PhotoAlbumList.class,
				getSuccessListener(photoAlbumDownloadListener),
				getErrorListener(photoAlbumDownloadListener));

		gsonObjRequest.setTag(TAG_REQ_PHOTO_ALBUM_LIST);
		// Add request to the request queue for processing.
		queue.add(gsonObjRequest);
	}

	public PhotoAlbumList getPhotoAlbumList() {
		return mPhotoAlbumList;
	}

	/**
	 * Photo album Download callback.
	 * */
	public interface OnPhotoAlbumDownloadListener {
		public void onSuccessPhotoAlbumDownload(PhotoAlbumList photoAlbumList);

		public void onFailurePhotoAlbumDownload();
	}

	public Response.Listener<PhotoAlbumList> getSuccessListener(
			final OnPhotoAlbumDownloadListener listener) {
		return new Response.Listener<PhotoAlbumList>() {
			@Override
			public void onResponse(PhotoAlbumList response) {
				// Cached first so the listener can read it back through getPhotoAlbumList().
				mPhotoAlbumList = response;
				if (listener != null) {
					listener.onSuccessPhotoAlbumDownload(response);
				}
			}
		};
	}

	public Response.ErrorListener getErrorListener(
			final OnPhotoAlbumDownloadListener listener) {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (listener != null) {
					// The VolleyError is dropped here, and with a null listener a failure has no
					// effect at all.
					listener.onFailurePhotoAlbumDownload();
				}
			}
		};
	}

	@Override
	public void cleanUp() {
		super.cleanUp();
		sInstance = null;
		mPhotoAlbumList = null;
		// The album map is not cleared here, but the next getInstance call creates a fresh
		// instance with an empty map.
		VolleyHelper.getRequestQueue().cancelAll(TAG_REQ_PHOTO_ALBUM_LIST);
	}
	
	public void setPhoto(String story_id,PhotoAlbumList list){
		mAlbumMap.put(story_id, list);
	}
    
    public PhotoAlbumList getPhotos(String storyId) {
        // Null when no list was stored for storyId or when removePhotoItem removed it.
        return mAlbumMap.get(storyId);
    }
    
    public void removePhotoItem(String storyId) {
        mAlbumMap.remove(storyId);
    }

}
