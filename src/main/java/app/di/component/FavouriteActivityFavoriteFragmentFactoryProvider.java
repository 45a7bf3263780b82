/*
 * Hands out a new FavoriteFragmentSubcomponentFactory made from one FavouriteActivitySubcomponent
 * instance. Because it implements the raw Provider interface, callers receive the result as Object
 * and must cast it.
 */
package app.di.component;

import javax.inject.Provider;

public class FavouriteActivityFavoriteFragmentFactoryProvider implements Provider {
    /**
     * Despite the name, this holds the activity subcomponent, not a factory.
     */
    public final DaggerAppComponent.FavouriteActivitySubcomponent factory;

    @Override
    public Object get() {
        // The factory is created through the activity subcomponent instance, so it resolves
        // against that graph.
        return factory.new FavoriteFragmentSubcomponentFactory(null);
    }

    public FavouriteActivityFavoriteFragmentFactoryProvider(DaggerAppComponent.FavouriteActivitySubcomponent factory) {
        this.factory = factory;
    }
}
