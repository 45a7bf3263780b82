/*
 * Hands out FavoriteFragmentSubcomponentFactory objects from one HomeActivitySubcomponent,
 * returned as Object through the raw Provider interface.
 */
package app.di.component;

import javax.inject.Provider;

public class HomeActivityFavoriteFragmentFactoryProvider implements Provider {
    /**
     * Holds the home activity subcomponent, not a factory.
     */
    public final DaggerAppComponent.HomeActivitySubcomponent factory;

    @Override
    public Object get() {
        // A new factory per call, owned by the enclosing home activity subcomponent.
        return factory.new FavoriteFragmentSubcomponentFactory(null);
    }

    public HomeActivityFavoriteFragmentFactoryProvider(DaggerAppComponent.HomeActivitySubcomponent factory) {
        this.factory = factory;
    }
}
