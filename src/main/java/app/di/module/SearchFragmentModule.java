/*
 * Wires the search screen. SearchFragment acts as both SearchAdapter callback interfaces, and
 * SearchViewModel is bound as the ViewModel. The fragment's context feeds a vertical list layout
 * manager and a two-column grid layout manager.
 */
package app.di.module;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.lifecycle.ViewModel;

import com.jalbenia.hindinews.ui.search.SearchFragment;

import app.search.SearchAdapter;

import app.viewmodel.SearchViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class SearchFragmentModule {

    /**
     * SearchFragment satisfies both listener types, so adapter item events and host calls both go
     * to the fragment.
     */
    @Binds
    public abstract SearchAdapter.SearchItemListener bindSearchFragmentView(SearchFragment fragment);

    @Binds
    public abstract SearchAdapter.SearchHost bindSearchFragmentPresenter(SearchFragment fragment);

    @Binds
    public abstract ViewModel bindSearchSource(SearchViewModel authenticatedUserProvider);

    @Provides
    public static Context provideSearchContext(SearchFragment fragment) {
        // This Context carries no qualifier, unlike the home module's. It is null while the
        // fragment is detached.
        return fragment.getContext();
    }

    @Provides
    public static LinearLayoutManager provideLinearLayoutManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    @Provides
    public static GridLayoutManager provideGridLayoutManager(Context context) {
        // Two spans give a two-column grid.
        return new GridLayoutManager(context, 2);
    }
}
