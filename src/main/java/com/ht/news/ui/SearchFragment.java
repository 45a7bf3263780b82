/*
 * Runs a paged search for the text passed in its arguments and shows the results in a
 * RecyclerView. onAttach reads the query, then onActivityCreated fills the config search template
 * for page 1 with mResultPerPage items and requests it through SearchManager. Each reply appends
 * to mListData and updates the result count. The adapter calls loadMore for further pages while
 * isLoadingMore is true; it is cleared when the server reports a single result, or when an empty
 * page or an error follows earlier results. Tapping a result opens a detail screen chosen by
 * content type.
 */
package com.ht.news.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.comscore.analytics.comScore;
import com.ht.news.R;
import com.ht.news.adapter.SearchListAdapter;
import com.ht.news.dto.BaseItem;
import com.ht.news.dto.SearchItem;
import com.ht.news.dto.SearchItemList;
import com.ht.news.dto.SectionCategoryList;
import com.ht.news.manager.ConfigManager;
import com.ht.news.manager.SearchManager;
import com.ht.news.utils.ActivityHelper;
import com.ht.news.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends Fragment implements Response.Listener<SearchItemList>
        , Response.ErrorListener, SearchListAdapter.LoadMoreListener {
    private RecyclerView mSearchList;
    private LinearLayoutManager mLayoutManager;
    private ProgressBar mProgressBar;
    private SearchListAdapter mAdapter = null;
    private int mResultPerPage = 20;
    /**
     * Every result received so far across pages; it is handed to the adapter, and later pages are
     * appended to it.
     */
    private List<SearchItem> mListData = new ArrayList<>();
    private String mSearchText;
    private TextView mTxtTotalResult;
    private TextView mTxtNoContentAvailable;
    /**
     * Gates loadMore; it starts true and is only ever set to false.
     */
    private boolean isLoadingMore = true;
    /**
     * Stores the query in the arguments bundle so onAttach can read it back, including after the
     * fragment is recreated.
     */
    public static SearchFragment getInstance(String searchText) {
        SearchFragment searchFragment = new SearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchText", searchText);
        searchFragment.setArguments(bundle);
        return searchFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View viewContent = inflater.inflate(R.layout.search_detail_layout, container, false);
        mSearchList = (RecyclerView) viewContent.findViewById(R.id.search_list);
        mTxtTotalResult = (TextView) viewContent.findViewById(R.id.txt_total_result);
        mProgressBar = (ProgressBar) viewContent.findViewById(R.id.progress_bar);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mTxtNoContentAvailable = (TextView) viewContent.findViewById(R.id.txt_no_content_available);
        mSearchList.setLayoutManager(mLayoutManager);

        return viewContent;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stays empty when the config has no search template.
        String searchUrl = "";

        SectionCategoryList mSectionCategoryList = ConfigManager.getInstance().mSectionCategoryList;
        if (mSectionCategoryList != null && mSectionCategoryList.config != null
                && !TextUtils.isEmpty(mSectionCategoryList.config.search)) {
            searchUrl = replaceStringContent(mSectionCategoryList.config.search, 1, mResultPerPage);
        }

        if (Utils.isInternetOn(getActivity())) {
            // Spaces are escaped again before the request; offline, no request is sent, so the
            // progress bar is hidden and a toast shown instead.
            SearchManager.getInstance().loadSearchResult(searchUrl.replace(" ","%20"), this, this);
        } else {
            mProgressBar.setVisibility(View.INVISIBLE);
            Utils.showToast(getActivity(), getActivity().getResources().getString(R.string.network_conn_err_msg));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // onAttach runs before onActivityCreated, so mSearchText is ready when the URL is built.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mSearchText = bundle.getString("searchText");
        }
    }

    @Override
    public void onResponse(SearchItemList response) {
        // Replies can arrive after the fragment is detached; returning early avoids touching
        // resources and views then.
        if (!isAdded()) {
            return;
        }

        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }

        if (response != null && response.content != null
                && response.content.searchItems != null && response.content.searchItems.size() > 0) {
            mListData.addAll(response.content.searchItems);
            // totalResults "1" shows the singular label and stops paging; any other value shows
            // the running count with "+", e.g. 40 items after two pages shows "40+".
            if (response.content.totalResults.equalsIgnoreCase("1")) {
                mTxtTotalResult.setText(response.content.totalResults + " " + getResources().getString(R.string.search_item_found));
                isLoadingMore = false;
            } else {
                mTxtTotalResult.setText(mListData.size() + "+ " + getResources().getString(R.string.search_items_found));
            }

            if (mAdapter == null) {
                mAdapter = new SearchListAdapter(getActivity(), mListData, this);
                mSearchList.setAdapter(mAdapter);
            } else {
                // Only the new rows are announced: with 20 items already held and 20 arriving,
                // mListData grows to 40 and rows 20 through 39 are inserted.
                mAdapter.notifyItemRangeInserted(mListData.size() - response.content.searchItems.size(), response.content.searchItems.size());
            }
        } else if (mListData.size() > 0) {
            // An empty page after earlier results ends paging and shows the final count without
            // "+".
            mTxtTotalResult.setText(mListData.size() + " " + getResources().getString(R.string.search_items_found));
            isLoadingMore = false;
        } else {
            mTxtNoContentAvailable.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (!isAdded()) {
            return;
        }

        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
        // A failure after earlier results keeps them, shows the final count and stops paging; a
        // failure on the first page shows the no-content text.
        if (mListData.size() > 0) {
            mTxtTotalResult.setText(mListData.size() + " " + getResources().getString(R.string.search_items_found));
            isLoadingMore = false;
        }
        else{
            mTxtNoContentAvailable.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This method replaces the @ from the config URL with the required params
     * like @page, @count etc.
     */
    private String replaceStringContent(String initialString, int pageCount, int countSize) {
        // Returns an empty string when mSearchText is empty. The Hindi flavour encodes the
        // keywords with Utils.encodedString and sets @hl to hi; the other flavour only escapes
        // spaces. For page 2 with size 20, @page becomes 2 and @count becomes 20.
        String searchUrl = "";
        if (!TextUtils.isEmpty(mSearchText)) {
            if (Utils.isHindiAppFlavour()) {
                searchUrl = initialString.replace("@Keywords", Utils.encodedString(mSearchText).replace(" ", "%20"))
                        .replace("@hl", "hi")
                        .replace("@page", String.valueOf(pageCount))
                        .replace("@count", String.valueOf(countSize));

                Utils.Log("searchUrl",searchUrl);
            } else {
                searchUrl = initialString.replace("@Keywords", mSearchText.replace(" ", "%20"))
                        .replace("@page", String.valueOf(pageCount))
                        .replace("@count", String.valueOf(countSize));
            }
        }

        return searchUrl.replace(" ", "%20");
    }

    /**
     * This method is responsible for initiating to call for get more search item from server
     */
    private void loadMoreResult(int page) {
        // Reuses the config template with the requested page and the same page size; the reply
        // goes to the same onResponse, which appends it.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        String searchUrl = replaceStringContent(ConfigManager.getInstance().mSectionCategoryList.config.search, page, mResultPerPage);
        SearchManager.getInstance().loadSearchResult(searchUrl, this, this);
    }

    /**
     * This method is invoked when adapter hits load more time.
     */
    @Override
    public void loadMore(int start_position) {
        // The value the adapter passes is used directly as the @page number.
        if (isLoadingMore) {
            loadMoreResult(start_position);
        }
    }

    /**
     * This method is invoked when user clicks on search result item
     */
    @Override
    public void viewSearchResult(int position) {
        Intent intent = null;
        // Only News, AudioVideo and PhotoGallery open a screen; any other content type returns
        // without navigating.
        switch (((BaseItem) mListData.get(position)).getContentType()) {
            case "News":
                intent = new Intent(getActivity(), NewsDetailActivity.class);
                break;
            case "AudioVideo":
                intent = new Intent(getActivity(), VideoDetailsActivity.class);
                break;
            case "PhotoGallery":
                intent = new Intent(getActivity(), PhotoLandingActivity.class);
                break;
        }
        if (intent == null) {
            return;
        }
        // These extras use the same keys PhotoZoomFragment reads, where 9001 selects the
        // SearchManager list.
        intent.putExtra("from_screen", 9001);
        intent.putExtra("Position", position);
        ActivityHelper.startActivity(getActivity(), intent);
    }


    @Override
    public void onResume() {
        super.onResume();
        comScore.onEnterForeground();
    }

    @Override
    public void onPause() {
        super.onPause();
        comScore.onExitForeground();
    }
}
