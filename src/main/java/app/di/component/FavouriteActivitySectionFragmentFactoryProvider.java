package app.di.component;

import javax.inject.Provider;

public class FavouriteActivitySectionFragmentFactoryProvider implements Provider {
    public final AppComponent2.FavouriteActivitySubcomponent factory;

    @Override
    public Object get() {
        // Each call creates another factory bound to this activity subcomponent.
        return factory.new SectionFragmentSubcomponentFactory(null);
    }

    public FavouriteActivitySectionFragmentFactoryProvider(AppComponent2.FavouriteActivitySubcomponent factory) {
        this.factory = factory;
    }
}
