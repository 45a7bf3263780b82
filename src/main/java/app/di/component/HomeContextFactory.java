package app.di.component;

import javax.inject.Provider;

public class HomeContextFactory implements Provider {
    public final AppComponent2 factory;

    @Override
    public Object get() {
        // A fresh subcomponent factory is returned per call, bound to this component.
        return factory.new HomeContextSubcomponentFactory(null);
    }

    public HomeContextFactory(AppComponent2 factory) {
        this.factory = factory;
    }
}
