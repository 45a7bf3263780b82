package app.story.detail;

import android.util.Log;

import app.data.db.Story;

public class FavoriteCheckCallback implements e.a.g_2 {

    public final StoryDetailFragment fragment;

    public FavoriteCheckCallback(StoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(e.a.j.b_2 d) {
        // Registration is skipped while the fragment has no disposables container.
        if (fragment.disposables != null) {
            fragment.disposables.c(d);
        }
    }

    @Override
    public void onSuccess(Object o) {
        Story article = (Story) o;
        fragment.article = article;
        // The story counts as a favourite exactly when a stored copy came back; a null result
        // clears isFavourite and stores null as the article.
        fragment.isFavourite = article != null;
    }

    @Override
    public void b(Throwable e) {
        if (e.getLocalizedMessage() != null) {
            Log.e("StoryDetailItemFrgament", e.getLocalizedMessage());
        }
    }
}
