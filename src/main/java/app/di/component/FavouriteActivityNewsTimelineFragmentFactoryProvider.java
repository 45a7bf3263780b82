/*
 * Gives out NewsTimelineFragmentSubcomponentFactory objects built against one
 * FavouriteActivitySubcomponent, which is fixed at construction.
 */
package app.di.component;

import javax.inject.Provider;

public class FavouriteActivityNewsTimelineFragmentFactoryProvider implements Provider {
    /**
     * Named factory but holds the activity subcomponent; final, so it cannot be swapped after
     * construction.
     */
    public final DaggerAppComponent.FavouriteActivitySubcomponent factory;

    @Override
    public Object get() {
        // A new factory per call, scoped to the enclosing activity subcomponent.
        return factory.new NewsTimelineFragmentSubcomponentFactory(null);
    }

    public FavouriteActivityNewsTimelineFragmentFactoryProvider(DaggerAppComponent.FavouriteActivitySubcomponent factory) {
        this.factory = factory;
    }
}
