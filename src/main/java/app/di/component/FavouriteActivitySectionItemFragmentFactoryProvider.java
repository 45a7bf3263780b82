/*
 * Creates SectionItemFragmentSubcomponentFactory objects on demand for the
 * FavouriteActivitySubcomponent it was built with. Results are returned as Object through the raw
 * Provider interface.
 */
package app.di.component;

import javax.inject.Provider;

public class FavouriteActivitySectionItemFragmentFactoryProvider implements Provider {
    public final DaggerAppComponent.FavouriteActivitySubcomponent factory;

    @Override
    public Object get() {
        // The enclosing activity subcomponent supplies this factory's bindings; each call yields
        // another instance.
        return factory.new SectionItemFragmentSubcomponentFactory(null);
    }

    /**
     * get() works only if this constructor receives a non-null subcomponent.
     */
    public FavouriteActivitySectionItemFragmentFactoryProvider(DaggerAppComponent.FavouriteActivitySubcomponent factory) {
        this.factory = factory;
    }
}
