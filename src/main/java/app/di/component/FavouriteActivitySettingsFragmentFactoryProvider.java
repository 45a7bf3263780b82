package app.di.component;

import javax.inject.Provider;

public class FavouriteActivitySettingsFragmentFactoryProvider implements Provider {
    public final AppComponent2.FavouriteActivitySubcomponent factory;

    @Override
    public Object get() {
        // Inner instance of the activity subcomponent; each get() builds a new one.
        return factory.new SettingsFragmentSubcomponentFactory(null);
    }

    public FavouriteActivitySettingsFragmentFactoryProvider(AppComponent2.FavouriteActivitySubcomponent factory) {
        this.factory = factory;
    }
}
