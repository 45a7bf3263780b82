/*
 * Wires the section screen. SectionItemFragment receives HomeBlockAdapter block clicks, and
 * SectionViewModel is bound as the ViewModel. The fragment's context feeds a vertical list layout
 * manager and a two-column grid layout manager.
 */
package app.di.module;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.lifecycle.ViewModel;

import com.jalbenia.hindinews.ui.section.fragment.SectionItemFragment;

import app.home.blocks.HomeBlockAdapter;

import app.section.SectionViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class SectionItemFragmentModule {

    /**
     * Reuses the home screen's block listener interface, so section lists get the same block click
     * callbacks.
     */
    @Binds
    public abstract HomeBlockAdapter.BlockClickListener bindSectionItemView(SectionItemFragment fragment);

    @Binds
    public abstract ViewModel bindSectionSource(SectionViewModel authenticatedUserProvider);

    @Provides
    public static Context provideSectionContext(SectionItemFragment fragment) {
        // Returns null while the fragment is detached.
        return fragment.getContext();
    }

    @Provides
    public static LinearLayoutManager provideLinearLayoutManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    @Provides
    public static GridLayoutManager provideGridLayoutManager(Context context) {
        // Span count 2 means two columns.
        return new GridLayoutManager(context, 2);
    }
}
