/*
 * Single observer that receives the stored story for the photo screen and sets the bookmark icon
 * to match. A non-null result is kept as the activity's favoriteEntity and shows the filled icon.
 * A null result or an error shows the empty icon.
 */
package app.ui.photodetail;

import android.widget.ImageView;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.ui.storydetail.PhotoDetailActivity;

import app.story.model.Story;

import io.reactivex.SingleObserver;

public class PhotoDetailObserver implements SingleObserver {

    public final PhotoDetailActivity activity;

    public PhotoDetailObserver(PhotoDetailActivity photoDetailActivity) {
        this.activity = photoDetailActivity;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        // add it to disposable
        if (null != this.activity.disposables) {
            // Tracked with the activity's disposables, if it has them, so it can be disposed along
            // with the activity's other subscriptions.
            this.activity.disposables.add(disposable);
        }
    }

    @Override
    public void onSuccess(Object result) {
        Story photo = (Story) result;
        // Boolean value if the story is cached or not.
        this.activity.favoriteEntity = photo;
        // The result itself is stored before the check, so favoriteEntity is null whenever the
        // icon shows empty.
        boolean isCached = photo != null;
        // Cached shows the filled bookmark, otherwise the empty one
        ImageView favoriteButton = this.activity.favoriteButton;
        favoriteButton.setImageDrawable(this.activity.getDrawable(isCached ?
                R.drawable.ic_bookmark_grey : R.drawable.ic_bookmark_unfilled));
    }

    @Override
    public void onError(Throwable e) {
        this.activity.favoriteButton.setImageDrawable(this.activity.getDrawable(R.drawable.ic_bookmark_unfilled));
    }
}
