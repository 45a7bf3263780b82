package app.di.component;

import javax.inject.Provider;

public class StoryDetailFragmentFactoryProvider implements Provider {
    public final AppComponent2.StoryDetailActivitySubcomponent factory;

    @Override
    public Object get() {
        // Created through the story-detail subcomponent, so it sees that graph; not cached.
        return factory.new StoryDetailFragmentSubcomponentFactory(null);
    }

    public StoryDetailFragmentFactoryProvider(AppComponent2.StoryDetailActivitySubcomponent factory) {
        this.factory = factory;
    }
}
