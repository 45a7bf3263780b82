/*
 * Wires the story-detail screen. StoryDetailFragment serves as both adapter listeners, and
 * PhotoDetailViewModel is bound as the ViewModel. The fragment's context feeds a vertical list
 * layout manager and a two-column grid layout manager. These provider methods carry no scope
 * annotation, so Dagger builds a new manager on every request.
 */
package app.di.module;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.lifecycle.ViewModel;

import app.news.detail.StoryDetailAdapter;

import app.story.detail.StoryDetailFragment;

import app.ui.photodetail.PhotoDetailViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class ContextModule {

    /**
     * One fragment class satisfies both listener interfaces, so StoryDetailAdapter's navigation
     * and link callbacks both reach StoryDetailFragment.
     */
    @Binds
    public abstract StoryDetailAdapter.NavigationListener bindContextView(StoryDetailFragment fragment);

    @Binds
    public abstract StoryDetailAdapter.LinkListener bindContextPresenter(StoryDetailFragment fragment);

    @Binds
    public abstract ViewModel bindContextSource(PhotoDetailViewModel authenticatedUserProvider);

    @Provides
    public static Context provideContext(StoryDetailFragment fragment) {
        // Fragment.getContext() returns null while the fragment is detached. Dagger rejects that
        // null, as ContextProvider does.
        return fragment.getContext();
    }

    @Provides
    public static LinearLayoutManager provideLinearLayoutManager(Context context) {
        // A reverseLayout of false keeps items in top-to-bottom order.
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    @Provides
    public static GridLayoutManager provideGridLayoutManager(Context context) {
        // Span count 2 lays items out in two columns.
        return new GridLayoutManager(context, 2);
    }
}
