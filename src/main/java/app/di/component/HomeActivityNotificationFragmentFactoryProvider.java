/*
 * Supplies a HindiNotificationFragmentSubcomponentFactory, built as an inner object of the home
 * activity subcomponent held here, through the raw Provider interface.
 */
package app.di.component;

import javax.inject.Provider;

public class HomeActivityNotificationFragmentFactoryProvider implements Provider {
    /**
     * Never reassigned; a null one makes get() throw NullPointerException.
     */
    public final DaggerAppComponent.HomeActivitySubcomponent factory;

    @Override
    public Object get() {
        // The factory resolves against the home activity subcomponent that created it.
        return factory.new HindiNotificationFragmentSubcomponentFactory(null);
    }

    public HomeActivityNotificationFragmentFactoryProvider(DaggerAppComponent.HomeActivitySubcomponent factory) {
        this.factory = factory;
    }
}
