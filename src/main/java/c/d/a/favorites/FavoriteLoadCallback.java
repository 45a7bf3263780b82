/*
 * Receives the one-time list of saved stories loaded for FavoriteFragment. It registers the
 * subscription with the fragment's disposables. On either outcome it hides the progress bar and
 * passes the result to showFavorites, with null standing for a failed load.
 */
package c.d.a.favorites;

import android.view.View;

import app.story.model.Story;

import com.jalbenia.hindinews.ui.favorite.FavoriteFragment;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class FavoriteLoadCallback implements SingleObserver<List<Story>> {
    public final FavoriteFragment fragment;

    public FavoriteLoadCallback(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // If the fragment has no CompositeDisposable yet, the subscription is not tracked.
        if (this.fragment.disposables != null) {
            this.fragment.disposables.add(d);
        }
    }

    @Override
    public void onSuccess(List<Story> response) {
        this.fragment.binding.progressBar.setVisibility(View.GONE);
        this.fragment.showFavorites(response);
    }

    @Override
    public void onError(Throwable e) {
        this.fragment.showFavorites(null);
        this.fragment.binding.progressBar.setVisibility(View.GONE);
    }
}
