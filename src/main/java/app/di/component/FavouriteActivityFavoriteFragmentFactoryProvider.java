package app.di.component;

import javax.inject.Provider;

public class FavouriteActivityFavoriteFragmentFactoryProvider implements Provider {
    public final AppComponent2.FavouriteActivitySubcomponent factory;

    @Override
    public Object get() {
        // The factory is created through the activity subcomponent instance, so it resolves
        // against that graph.
        return factory.new FavoriteFragmentSubcomponentFactory(null);
    }

    public FavouriteActivityFavoriteFragmentFactoryProvider(AppComponent2.FavouriteActivitySubcomponent factory) {
        this.factory = factory;
    }
}
