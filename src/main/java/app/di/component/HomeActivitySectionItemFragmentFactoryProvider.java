/*
 * Produces a SectionItemFragmentSubcomponentFactory with the stored home activity subcomponent as
 * its enclosing instance, typed as Object by the raw Provider interface.
 */
package app.di.component;

import javax.inject.Provider;

public class HomeActivitySectionItemFragmentFactoryProvider implements Provider {
    /**
     * Final after construction; if null, get() throws NullPointerException.
     */
    public final DaggerAppComponent.HomeActivitySubcomponent factory;

    @Override
    public Object get() {
        // Created through the home activity subcomponent; a fresh instance each call.
        return factory.new SectionItemFragmentSubcomponentFactory(null);
    }

    public HomeActivitySectionItemFragmentFactoryProvider(DaggerAppComponent.HomeActivitySubcomponent factory) {
        this.factory = factory;
    }
}
