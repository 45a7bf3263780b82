/*
 * Supplies, as a raw Provider, a StoryDetailFragmentSubcomponentFactory made on a story-detail
 * activity subcomponent nested inside DaggerAppComponent.
 */
package app.di.component;

import javax.inject.Provider;

public class StoryDetailFragmentFactoryProvider implements Provider {
    /**
     * Enclosing instance for the factory; if null, get() throws NullPointerException.
     */
    public final DaggerAppComponent.StoryDetailActivitySubcomponent factory;

    @Override
    public Object get() {
        // Created through the story-detail subcomponent, so it sees that graph; not cached.
        return factory.new StoryDetailFragmentSubcomponentFactory(null);
    }

    public StoryDetailFragmentFactoryProvider(DaggerAppComponent.StoryDetailActivitySubcomponent factory) {
        this.factory = factory;
    }
}
