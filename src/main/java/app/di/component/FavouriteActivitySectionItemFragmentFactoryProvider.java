package app.di.component;

import javax.inject.Provider;

public class FavouriteActivitySectionItemFragmentFactoryProvider implements Provider {
    public final AppComponent2.FavouriteActivitySubcomponent factory;

    @Override
    public Object get() {
        // The enclosing activity subcomponent supplies this factory's bindings; each call yields
        // another instance.
        return factory.new SectionItemFragmentSubcomponentFactory(null);
    }

    public FavouriteActivitySectionItemFragmentFactoryProvider(AppComponent2.FavouriteActivitySubcomponent factory) {
        this.factory = factory;
    }
}
