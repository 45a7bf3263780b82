/*
 * Returns a new SearchFragmentSubcomponentFactory on each get() call, each one created inside the
 * FavouriteActivitySubcomponent passed to the constructor.
 */
package app.di.component;

import javax.inject.Provider;

public class FavouriteActivitySearchFragmentFactoryProvider implements Provider {
    /**
     * The only state; set once and shared by every factory this provider creates.
     */
    public final DaggerAppComponent.FavouriteActivitySubcomponent factory;

    @Override
    public Object get() {
        // Inner-class creation binds the factory to this activity subcomponent, so it sees its
        // bindings.
        return factory.new SearchFragmentSubcomponentFactory(null);
    }

    public FavouriteActivitySearchFragmentFactoryProvider(DaggerAppComponent.FavouriteActivitySubcomponent factory) {
        this.factory = factory;
    }
}
