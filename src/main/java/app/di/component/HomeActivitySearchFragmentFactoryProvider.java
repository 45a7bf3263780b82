/*
 * Gives out a SearchFragmentSubcomponentFactory created on the stored home activity subcomponent,
 * returned as a plain Object through the raw Provider type.
 */
package app.di.component;

import javax.inject.Provider;

public class HomeActivitySearchFragmentFactoryProvider implements Provider {
    /**
     * Must not be null, or get() throws NullPointerException.
     */
    public final DaggerAppComponent.HomeActivitySubcomponent factory;

    @Override
    public Object get() {
        // Built as an inner object of the home activity subcomponent; not reused.
        return factory.new SearchFragmentSubcomponentFactory(null);
    }

    public HomeActivitySearchFragmentFactoryProvider(DaggerAppComponent.HomeActivitySubcomponent factory) {
        this.factory = factory;
    }
}
