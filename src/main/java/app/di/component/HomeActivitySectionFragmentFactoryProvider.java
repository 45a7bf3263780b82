/*
 * Returns, as a raw Provider, a SectionFragmentSubcomponentFactory constructed as an inner
 * instance of the home activity subcomponent passed to the constructor.
 */
package app.di.component;

import javax.inject.Provider;

public class HomeActivitySectionFragmentFactoryProvider implements Provider {
    /**
     * The enclosing instance; a null one makes get() throw NullPointerException.
     */
    public final DaggerAppComponent.HomeActivitySubcomponent factory;

    @Override
    public Object get() {
        // Every call yields a new factory tied to this home activity subcomponent's bindings.
        return factory.new SectionFragmentSubcomponentFactory(null);
    }

    public HomeActivitySectionFragmentFactoryProvider(DaggerAppComponent.HomeActivitySubcomponent factory) {
        this.factory = factory;
    }
}
