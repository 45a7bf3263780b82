package app.di.component;

import javax.inject.Provider;

public class KeyFactory2 implements Provider {
    public final AppComponent2.StoryDetailActivitySubcomponent factory;

    @Override
    public Object get() {
        // Created through the story-detail subcomponent, so it sees that graph; not cached.
        return factory.new KeySubcomponentFactory(null);
    }

    public KeyFactory2(AppComponent2.StoryDetailActivitySubcomponent factory) {
        this.factory = factory;
    }
}
