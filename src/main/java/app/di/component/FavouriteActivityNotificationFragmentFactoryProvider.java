/*
 * Wraps creation of HindiNotificationFragmentSubcomponentFactory for one
 * FavouriteActivitySubcomponent behind the raw Provider interface, so callers get an Object to
 * cast.
 */
package app.di.component;

import javax.inject.Provider;

public class FavouriteActivityNotificationFragmentFactoryProvider implements Provider {
    public final DaggerAppComponent.FavouriteActivitySubcomponent factory;

    @Override
    public Object get() {
        // Created as an inner object of the activity subcomponent; a new one on each get().
        return factory.new HindiNotificationFragmentSubcomponentFactory(null);
    }

    /**
     * A null subcomponent is not caught here; it only fails later, inside get().
     */
    public FavouriteActivityNotificationFragmentFactoryProvider(DaggerAppComponent.FavouriteActivitySubcomponent factory) {
        this.factory = factory;
    }
}
