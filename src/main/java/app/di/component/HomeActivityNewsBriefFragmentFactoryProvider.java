/*
 * Hands out, as a raw Provider, a NewsBriefFragmentSubcomponentFactory created as an inner object
 * of the given home activity subcomponent.
 */
package app.di.component;

import javax.inject.Provider;

public class HomeActivityNewsBriefFragmentFactoryProvider implements Provider {
    /**
     * Outer instance for the factory; if null, get() throws NullPointerException.
     */
    public final DaggerAppComponent.HomeActivitySubcomponent factory;

    @Override
    public Object get() {
        // Nothing is cached; each call builds a factory on this home subcomponent.
        return factory.new NewsBriefFragmentSubcomponentFactory(null);
    }

    public HomeActivityNewsBriefFragmentFactoryProvider(DaggerAppComponent.HomeActivitySubcomponent factory) {
        this.factory = factory;
    }
}
