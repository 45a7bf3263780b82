/*
 * Produces a NewsBriefFragmentSubcomponentFactory from the stored FavouriteActivitySubcomponent
 * whenever get() is called. Because the Provider type is raw, the result comes back as Object.
 */
package app.di.component;

import javax.inject.Provider;

public class FavouriteActivityNewsBriefFragmentFactoryProvider implements Provider {
    /**
     * Final, so every call uses the same subcomponent.
     */
    public final DaggerAppComponent.FavouriteActivitySubcomponent factory;

    @Override
    public Object get() {
        // Tied to the given activity subcomponent instance; nothing here caches the result between
        // calls.
        return factory.new NewsBriefFragmentSubcomponentFactory(null);
    }

    public FavouriteActivityNewsBriefFragmentFactoryProvider(DaggerAppComponent.FavouriteActivitySubcomponent factory) {
        this.factory = factory;
    }
}
