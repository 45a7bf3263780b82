/*
 * Shows the saved stories from the local database in a list. onCreateView binds the layout and the
 * adapter, and onResume reads all stories off the main thread and hands them to
 * FavoriteLoadCallback. showFavorites fills the adapter and switches between the list and the
 * empty text.
 */
package com.jalbenia.hindinews.ui.favorite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.FavouritesBinding;
import app.story.model.Story;

import c.d.a.favorites.FavoriteLoadCallback;
import c.d.a.favorites.FavoritesAdapter;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.db.AppDb;

import dagger.android.support.DaggerFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the saved stories, newest first. The list is read again on every resume, so a story
 * removed from its detail page is gone when the user comes back.
 */
public class FavoriteFragment extends DaggerFragment implements FavoritesAdapter.FavoriteActionListener {
    @Inject
    public FavoritesAdapter adapter;
    public CompositeDisposable disposables = new CompositeDisposable();
    public FavouritesBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.favourites_fragment, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        // The empty text is set once and stays hidden until showFavorites finds no stories, so it
        // does not flash before the first read ends.
        binding.titleText.setText(R.string.data_favourite_empty);
        binding.titleText.setVisibility(View.GONE);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.progressBar.setVisibility(View.VISIBLE);
        // The query runs on the io scheduler, and its result is delivered on the main thread,
        // where the views may be touched.
        AppDb.getInstance(getActivity()).storyDao().getAllStories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FavoriteLoadCallback(this));
    }

    /**
     * Shows the stories, or the empty text when there are none (null after a read error).
     */
    public void showFavorites(List<Story> stories) {
        // Copies the list so that later changes to the caller's list do not alter the adapter.
        // Null becomes an empty list, which shows the empty text.
        adapter.stories = stories != null ? new ArrayList<>(stories) : new ArrayList<Story>();
        adapter.notifyDataSetChanged();
        setEmptyViewVisible(adapter.stories.isEmpty());
    }

    /**
     * Keeps exactly one of the list and the empty text visible.
     */
    public void setEmptyViewVisible(boolean visible) {
        binding.titleText.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }
}
