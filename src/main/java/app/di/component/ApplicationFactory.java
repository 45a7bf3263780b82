package app.di.component;

import javax.inject.Provider;

public class ApplicationFactory implements Provider {
    public final AppComponent2.FavouriteActivitySubcomponent factory;

    @Override
    public Object get() {
        // Built through the activity subcomponent, so it shares that graph; not cached.
        return factory.new ApplicationSubcomponentFactory(null);
    }

    public ApplicationFactory(AppComponent2.FavouriteActivitySubcomponent factory) {
        this.factory = factory;
    }
}
