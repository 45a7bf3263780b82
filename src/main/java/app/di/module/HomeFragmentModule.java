/*
 * Wires the home screen. HomeFragment handles HomeBlockAdapter block clicks, and HomeViewModel is
 * bound as the ViewModel. The fragment's context, tagged @Named("homeFragment"), feeds a vertical
 * list layout manager and a two-column grid layout manager.
 */
package app.di.module;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.lifecycle.ViewModel;

import app.home.blocks.HomeBlockAdapter;

import app.viewmodel.HomeViewModel;

import com.jalbenia.hindinews.ui.home.fragment.HomeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public abstract class HomeFragmentModule {

    @Binds
    public abstract HomeBlockAdapter.BlockClickListener bindHomeFragmentView(HomeFragment fragment);

    @Binds
    public abstract ViewModel bindHomeFragmentSource(HomeViewModel authenticatedUserProvider);

    /**
     * The qualifier keeps this Context apart from the graph's unqualified Context, such as the
     * application context. Both layout providers below ask for it by this name.
     */
    @Provides
    @Named("homeFragment")
    public static Context provideHomeContext(HomeFragment fragment) {
        return fragment.getContext();
    }

    @Provides
    public static LinearLayoutManager provideLinearLayoutManager(@Named("homeFragment") Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    @Provides
    public static GridLayoutManager provideGridLayoutManager(@Named("homeFragment") Context context) {
        // Span count 2 places items in two columns.
        return new GridLayoutManager(context, 2);
    }

}
