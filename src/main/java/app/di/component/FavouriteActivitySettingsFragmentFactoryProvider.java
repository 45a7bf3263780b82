/*
 * Produces SettingsFragmentSubcomponentFactory objects, one per get(), each created inside the
 * FavouriteActivitySubcomponent stored by the constructor.
 */
package app.di.component;

import javax.inject.Provider;

public class FavouriteActivitySettingsFragmentFactoryProvider implements Provider {
    /**
     * Final and set once; all created factories share this subcomponent.
     */
    public final DaggerAppComponent.FavouriteActivitySubcomponent factory;

    @Override
    public Object get() {
        // Inner instance of the activity subcomponent; each get() builds a new one.
        return factory.new SettingsFragmentSubcomponentFactory(null);
    }

    public FavouriteActivitySettingsFragmentFactoryProvider(DaggerAppComponent.FavouriteActivitySubcomponent factory) {
        this.factory = factory;
    }
}
