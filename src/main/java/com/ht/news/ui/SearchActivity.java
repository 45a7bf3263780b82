/*
 * Hosts the search screen: it configures the action bar search box and, for each submitted query,
 * resets SearchManager, replaces the content area with a new SearchFragment for that query and
 * logs a search event. A page view for "/search" is tracked once in onCreate.
 */
package com.ht.news.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.SearchView;

import com.ht.news.BaseActivity;
import com.ht.news.R;
import com.ht.news.manager.SearchManager;
import com.ht.news.utils.AnalyticsTrackingHelper;
import com.ht.news.utils.FragmentHelper;

import java.util.HashMap;

public class SearchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configActionBar(1004);
        AnalyticsTrackingHelper.trackPageView(SearchActivity.this, "/search");



        // mSearchView is inherited from BaseActivity and is used right after configActionBar.
        mSearchView.setQueryHint(getResources().getString(R.string.search_text));



        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {

                mSearchView.clearFocus();
                // SearchManager is reset before the new fragment is created and starts its own
                // request.
                SearchManager.getInstance().cleanUp();
                addSearchFragment(s);
                sendSearchAnalyticsDetails(s);
                // Returning false leaves SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }
        });
    }
    /**
     * Each query gets a fresh fragment placed into root_container with an empty tag, replacing the
     * previous results screen.
     */
    private void addSearchFragment(String s) {
        SearchFragment searchFragment;
        searchFragment = SearchFragment.getInstance(s);
        FragmentHelper.replaceContentFragment(SearchActivity.this,
                R.id.root_container, searchFragment, "");
    }

    /**
     * The query is sent as Details prefixed with "/", e.g. "cricket" becomes "/cricket"; an empty
     * query still sends the event, with no properties.
     */
    private void sendSearchAnalyticsDetails(String s) {
        HashMap<String,String> properties= new HashMap<>();
        if (!TextUtils.isEmpty(s)) {
            properties.put("Details", "/"+s);
        }
        AnalyticsTrackingHelper.trackEvent(SearchActivity.this, "searchPage", "search"
                , properties);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

}
