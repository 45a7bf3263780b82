/*
 * Shows a section's brief items as a vertical list that snaps one item at a time. onCreateView
 * inflates the layout, gets a SectionViewModel through the injected factory, sets up the
 * RecyclerView and shows the progress bar. onActivityCreated then reads the section argument,
 * points the view model at the repository's result LiveData, asks it to load the section's feed
 * and passes updates to a NewsBriefDataObserver that holds this fragment. The view model is
 * assigned in onCreateView and used in onActivityCreated, so the two must run in that order.
 */
package com.jalbenia.hindinews.ui.newsbrief;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.api.SectionCallback;
import app.home.newsbrief.NewsBriefDataObserver;
import app.section.SectionViewModel;
import app.util.ViewModelFactory;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.customview.LinearManager;
import com.jalbenia.hindinews.pojo.config.Section;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

/**
 * Shows the news brief list of a section.
 */
public class NewsBriefFragment extends DaggerFragment {


    public ViewPager viewPager;
    public View rootView;
    public RecyclerView recyclerView;
    public Section section;
    public ProgressBar progressBar;
    public SectionViewModel viewModel;
    @Inject
    public ViewModelFactory viewModelFactory;
    public SnapHelper adapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // The Section comes from the "section" parcelable argument, and the feed URL loaded below
        // is taken from it.
        section = bundle != null ? bundle.getParcelable("section") : null;
        SectionCallback repository = viewModel.repository;
        // The result LiveData is created only once and kept on the repository, so a later
        // onActivityCreated reuses the same holder and whatever it already carries.
        if (repository.result == null) {
            repository.result = new MutableLiveData<>();
        }
        viewModel.sectionData = repository.result;
        viewModel.loadSection(section.getFeedURL());
        NewsBriefDataObserver newsBriefDataObserver = new NewsBriefDataObserver(this);
        // The observer is bound to the view's lifecycle, so it stops getting updates once this
        // view is destroyed.
        viewModel.sectionData.observe(getViewLifecycleOwner(), newsBriefDataObserver);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_newsbrief, container, false);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SectionViewModel.class);
        // In this layout the RecyclerView has the id view_pager.
        recyclerView = (RecyclerView) rootView.findViewById(R.id.view_pager);
        recyclerView.setLayoutManager(new LinearManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // With the PagerSnapHelper, a scroll settles on a single item instead of stopping between
        // items.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        progressBar = rootView.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        return rootView;
    }
}
