/*
 * Supplies, through the raw Provider interface, a NewsTimelineFragmentSubcomponentFactory whose
 * enclosing instance is the home activity subcomponent given at construction.
 */
package app.di.component;

import javax.inject.Provider;

public class HomeActivityNewsTimelineFragmentFactoryProvider implements Provider {
    /**
     * Set once; a null value makes every get() throw NullPointerException.
     */
    public final DaggerAppComponent.HomeActivitySubcomponent factory;

    @Override
    public Object get() {
        // Inner-class creation ties this factory to the home activity subcomponent's graph.
        return factory.new NewsTimelineFragmentSubcomponentFactory(null);
    }

    public HomeActivityNewsTimelineFragmentFactoryProvider(DaggerAppComponent.HomeActivitySubcomponent factory) {
        this.factory = factory;
    }
}
