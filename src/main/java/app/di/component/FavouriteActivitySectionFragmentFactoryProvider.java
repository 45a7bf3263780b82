/*
 * Supplies SectionFragmentSubcomponentFactory instances for a single
 * FavouriteActivitySubcomponent, which the constructor stores and get() uses as the outer
 * instance.
 */
package app.di.component;

import javax.inject.Provider;

public class FavouriteActivitySectionFragmentFactoryProvider implements Provider {
    /**
     * Holds a subcomponent, not a factory, despite the name.
     */
    public final DaggerAppComponent.FavouriteActivitySubcomponent factory;

    @Override
    public Object get() {
        // Each call creates another factory bound to this activity subcomponent.
        return factory.new SectionFragmentSubcomponentFactory(null);
    }

    public FavouriteActivitySectionFragmentFactoryProvider(DaggerAppComponent.FavouriteActivitySubcomponent factory) {
        this.factory = factory;
    }
}
