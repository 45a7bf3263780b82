/*
 * Supplies a SettingsFragmentSubcomponentFactory made as an inner object of the held home activity
 * subcomponent, through the raw Provider interface.
 */
package app.di.component;

import javax.inject.Provider;

public class HomeActivitySettingsFragmentFactoryProvider implements Provider {
    /**
     * A null value here makes get() throw NullPointerException.
     */
    public final DaggerAppComponent.HomeActivitySubcomponent factory;

    @Override
    public Object get() {
        // Every get() returns a new factory bound to the home activity subcomponent.
        return factory.new SettingsFragmentSubcomponentFactory(null);
    }

    public HomeActivitySettingsFragmentFactoryProvider(DaggerAppComponent.HomeActivitySubcomponent factory) {
        this.factory = factory;
    }
}
