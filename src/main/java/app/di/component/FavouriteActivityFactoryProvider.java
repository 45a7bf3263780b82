package app.di.component;

import javax.inject.Provider;

public class FavouriteActivityFactoryProvider implements Provider {
    public final AppComponent2 factory;

    @Override
    public Object get() {
        // Creates a new factory on every call, tied to this component.
        return factory.new FavouriteActivitySubcomponentFactory(null);
    }

    public FavouriteActivityFactoryProvider(AppComponent2 factory) {
        this.factory = factory;
    }
}
