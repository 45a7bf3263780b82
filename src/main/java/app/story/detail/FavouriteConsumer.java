package app.story.detail;

import com.jalbenia.hindinews.ui.storydetail.fragment.StoryDetailActivity;

import io.reactivex.functions.Consumer;

import java.util.Objects;

/**
 * Runs on the main thread with the new favourite state. The state is stored even when the fragment
 * is detached; the icon is refreshed only while getActivity() is not null.
 */
public final class FavouriteConsumer implements Consumer {
    public final StoryDetailFragment fragment;

    public FavouriteConsumer(StoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object result) {
        StoryDetailFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // A null result would fail while unboxing.
        fragment.isFavourite = (Boolean) result;
        if (fragment.getActivity() == null)
            return;
        ((StoryDetailActivity) fragment.getActivity()).updateFavoriteIcon(fragment.isFavourite);
    }
}
