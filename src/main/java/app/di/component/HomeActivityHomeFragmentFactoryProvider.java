/*
 * Supplies HomeFragmentSubcomponentFactory instances built inside the HomeActivitySubcomponent
 * given at construction.
 */
package app.di.component;

import javax.inject.Provider;

public class HomeActivityHomeFragmentFactoryProvider implements Provider {
    public final DaggerAppComponent.HomeActivitySubcomponent factory;

    @Override
    public Object get() {
        // Each get() creates another factory bound to this home subcomponent.
        return factory.new HomeFragmentSubcomponentFactory(null);
    }

    /**
     * A null subcomponent is accepted here but makes get() throw a NullPointerException.
     */
    public HomeActivityHomeFragmentFactoryProvider(DaggerAppComponent.HomeActivitySubcomponent factory) {
        this.factory = factory;
    }
}
