/*
 * Supplies HomeFragmentSubcomponentFactory instances for the FavouriteActivitySubcomponent graph
 * given to the constructor.
 */
package app.di.component;

import javax.inject.Provider;

public class FavouriteActivityHomeFragmentFactoryProvider implements Provider {
    public final DaggerAppComponent.FavouriteActivitySubcomponent factory;

    @Override
    public Object get() {
        // Built through the activity subcomponent, so it shares that graph; not cached.
        return factory.new HomeFragmentSubcomponentFactory(null);
    }

    /**
     * The subcomponent must be non-null, since get() uses it as the outer instance and would throw
     * a NullPointerException otherwise.
     */
    public FavouriteActivityHomeFragmentFactoryProvider(DaggerAppComponent.FavouriteActivitySubcomponent factory) {
        this.factory = factory;
    }
}
