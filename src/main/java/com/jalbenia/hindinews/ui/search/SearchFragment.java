/*
 * Runs a keyword search and lists the results in a RecyclerView. onCreateView gets a
 * SearchViewModel from the injected factory, inflates the bound layout and swaps the HomeActivity
 * toolbars. onActivityCreated attaches the injected layout manager and SearchAdapter, finds the
 * AppConfig, and observes searchData with a SearchResultObserver that holds this fragment. The
 * SearchView built in onCreateOptionsMenu calls onQueryTextSubmit. That method resets the shared
 * result list and the adapter's paging state, then sends the page-1 request through the view
 * model's repository. Config must be resolved before a submit, or the submit is ignored.
 */
package com.jalbenia.hindinews.ui.search;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.HomeScreenCallback;
import app.databinding.ProgressListBinding;
import app.search.SearchAdapter;
import app.search.SearchResultObserver;
import app.util.AnalyticsLogger;
import app.util.ViewModelFactory;
import app.viewmodel.SearchViewModel;

import com.comscore.Analytics;
import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.config.AppConfig;
import com.jalbenia.hindinews.pojo.home.SectionItem;
import com.jalbenia.hindinews.ui.home.HomeActivity;

import dagger.android.support.DaggerFragment;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * This class is used to search the result.
 */
public class SearchFragment extends DaggerFragment implements SearchAdapter.SearchItemListener, SearchAdapter.SearchHost ,SearchView.OnQueryTextListener{

    @Inject
    public ViewModelFactory viewModelFactory;
    @Inject
    public Provider<LinearLayoutManager> layoutManagerProvider;
    public SearchViewModel viewModel;

    public ProgressListBinding binding;
    @Inject
    public SearchAdapter adapter;
    public LinearLayoutManager layoutManager;
    public int count = 20;
    public SearchView searchView;
    /**
     * This one list is handed to the adapter and cleared in place on each new search.
     */
    public ArrayList<SectionItem> sectionItems = new ArrayList<>();
    public AppConfig config;
    /**
     * Holds the last submitted query, trimmed; it stays empty until the first submit.
     */
    public String query = "";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The Provider supplies the layout manager, and a new one is requested on each
        // onActivityCreated.
        layoutManager = layoutManagerProvider.get();
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        AnalyticsLogger.logPageView(getActivity(),"/search");
        Bundle bundle = getArguments();
        config = bundle != null ? bundle.getParcelable("config") : null;
        // Falls back to the activity's intent extras when the fragment has no "config" argument;
        // in that case the intent must carry extras.
        if (config == null)
            config = getActivity().getIntent().getExtras().getParcelable("config");
        viewModel.searchData.observe(getViewLifecycleOwner(),new SearchResultObserver(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SearchViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);
        View rootView = binding.getRoot();
        ((HomeActivity)getActivity()).homeToolbar.setVisibility(View.GONE);
        ((HomeActivity)getActivity()).detailToolbar.setVisibility(View.VISIBLE);
        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public void  onPause() {
        super.onPause();
        Analytics.notifyExitForeground();
    }
    @Override
    public void onResume() {
        super.onResume();
        Analytics.notifyEnterForeground();
    }

    /**
     * This method is used to build the seach url to call the search api.
     */
    public final String buildSearchUrl(String str, String searchUrl, int page, int count) {
        // Fills the placeholders of the template. Spaces in the keyword become %20, @hl is always
        // "hi", and the final replace encodes any spaces left in the template. For example,
        // "q=@Keywords&l=@hl&p=@page&n=@count" with "cricket score", page 2 and count 20 gives
        // "q=cricket%20score&l=hi&p=2&n=20". Characters other than spaces are not encoded.
        return searchUrl
                .replace("@Keywords", str.replace(" ", "%20"))
                .replace("@hl", "hi")
                .replace("@page", String.valueOf(page))
                .replace("@count", String.valueOf(count))
                .replace(" ", "%20");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.search_menu,menu);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        if (searchMenuItem != null && getActivity()!=null) {
            searchView = (SearchView) searchMenuItem.getActionView();
            searchView.setQueryHint(getResources().getString(R.string.search_text));
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
            // Expanding the action view opens the search field as soon as the menu is shown.
            searchMenuItem.expandActionView();
            searchView.setOnQueryTextListener(this);
            // Only the opening of the search page is logged here; each query is logged on submit.
            AnalyticsLogger.logItemEvent(getActivity(),"searchPage","searchPage","search");
        }
    }

    /**
     * Starts a new search: the accumulated results are dropped and page 1 of the new query is
     * requested. Later pages are requested by the adapter when its last row is bound.
     */
    @Override
    public boolean onQueryTextSubmit(String text) {
        // A null or blank query, or a missing config, leaves the query unhandled, and returning
        // false lets the SearchView run its default action.
        if (text == null || text.trim().isEmpty() || config == null || config.getConfig() == null) {
            return false;
        }
        query = text.trim();
        // The shared list is cleared in place. The page counter and lastRequestedCount are reset
        // with it, so paging for the new query starts from page 1.
        sectionItems.clear();
        adapter.items = sectionItems;
        adapter.page = 1;
        adapter.lastRequestedCount = -1;
        adapter.notifyDataSetChanged();
        // The text view is hidden and the progress bar shown while the first page loads.
        binding.textView.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        if (searchView != null) {
            // Focus is dropped from the field after a submit.
            searchView.clearFocus();
        }
        AnalyticsLogger.logItemEvent(getActivity(), "searchPage", "search", query);
        String url = buildSearchUrl(query, config.getConfig().getSearch(), adapter.page, count);
        HomeScreenCallback repository = viewModel.repository;
        // The repository object is passed as the request's callback, so the response is delivered
        // through it.
        repository.repository.getSearchFeed(url).enqueue(repository);
        return true;
    }

    /**
     * Typing alone does not search; the query is sent on submit.
     */
    @Override
    public boolean onQueryTextChange(String text) {
        return false;
    }
}
