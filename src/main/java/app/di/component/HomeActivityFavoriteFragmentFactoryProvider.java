package app.di.component;

import javax.inject.Provider;

public class HomeActivityFavoriteFragmentFactoryProvider implements Provider {
    public final AppComponent2.HomeActivitySubcomponent factory;

    @Override
    public Object get() {
        // A new factory per call, owned by the enclosing home activity subcomponent.
        return factory.new FavoriteFragmentSubcomponentFactory(null);
    }

    public HomeActivityFavoriteFragmentFactoryProvider(AppComponent2.HomeActivitySubcomponent factory) {
        this.factory = factory;
    }
}
