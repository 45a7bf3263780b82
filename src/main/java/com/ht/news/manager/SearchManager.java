package com.ht.news.manager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ht.news.dto.SearchItem;
import com.ht.news.dto.SearchItemList;
import com.ht.news.io.GsonRequest;
import com.ht.news.io.VolleyHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton that collects search results across successive loads.
 */
public class SearchManager extends BaseManager {

	public static SearchManager mSearchManager;
	/**
	 * Each success appends. Two loads of 10 items give 20 entries until cleanUp clears the list.
	 */
	public List<SearchItem> mSearchList;

	/**
	 * Private constructor
	 * */
	private SearchManager() {
		mSearchList = new ArrayList<>();
	}

	/**
	 * Get an instance of SearchManager
	 * */
	public static SearchManager getInstance() {
		if (mSearchManager == null) {
			mSearchManager = new SearchManager();
		}
		return mSearchManager;
	}

	/**
	 * Load all the search result from the given url
	 * 
	 * @param url
	 *            - search url that has all the parametes included
	 * @param sucessListener
	 *            - listener for callback
	 * @param errorListener
	 *            - error callback
	 * */
	public void loadSearchResult(String url,
			final Response.Listener<SearchItemList> sucessListener,
			final Response.ErrorListener errorListener) {
		RequestQueue queue = VolleyHelper.getRequestQueue();

		GsonRequest<SearchItemList> gsonObjRequest = new GsonRequest<SearchItemList>(
				Request.Method.GET, url, SearchItemList.class,
				new Response.Listener<SearchItemList>() {
					@Override
					public void onResponse(SearchItemList response) {
						// A missing content or item list is reported through errorListener as
						// "List is null", so sucessListener always sees a non-null item list.
						// errorListener must not be null.
						if (response != null && response.content != null
								&& response.content.searchItems != null) {
							// Appended before notifying, so the listener sees the new items in
							// mSearchList.
							mSearchList.addAll(response.content.searchItems);
							sucessListener.onResponse(response);
						} else {
							errorListener.onErrorResponse(new VolleyError(
									"List is null"));
						}
					}
				}, errorListener);
		// No tag is set, so cleanUp cannot cancel this request.
		queue.add(gsonObjRequest);
	}

	/**
	 * Method for cleaning the data.
	 * */
	@Override
	public void cleanUp() {
		// Cleared before the singleton is dropped, so code still holding this list sees it empty.
		mSearchList.clear();
		mSearchManager = null;
		super.cleanUp();
	}

}
