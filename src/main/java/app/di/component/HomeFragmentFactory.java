package app.di.component;

import javax.inject.Provider;

public class HomeFragmentFactory implements Provider {
    public final AppComponent2 factory;

    @Override
    public Object get() {
        // Each call creates a new subcomponent factory; nothing is cached.
        return factory.new HomeFragmentSubcomponentFactory(null);
    }

    public HomeFragmentFactory(AppComponent2 factory) {
        this.factory = factory;
    }
}
