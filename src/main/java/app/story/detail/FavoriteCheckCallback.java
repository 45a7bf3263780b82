/*
 * Receives a single stored-story lookup for the fragment, stores the result on fragment.article
 * and sets fragment.isFavourite from whether it is non-null; errors are only logged and leave both
 * fields as they were.
 */
package app.story.detail;

import android.util.Log;

import app.story.model.Story;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class FavoriteCheckCallback implements SingleObserver {

    public final StoryDetailFragment fragment;

    public FavoriteCheckCallback(StoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (fragment.disposables != null) {
            fragment.disposables.add(d);
        }
    }

    @Override
    public void onSuccess(Object o) {
        Story article = (Story) o;
        fragment.article = article;
        fragment.isFavourite = article != null;
    }

    @Override
    public void onError(Throwable e) {
        if (e.getLocalizedMessage() != null) {
            Log.e("StoryDetailItemFrgament", e.getLocalizedMessage());
        }
    }
}
