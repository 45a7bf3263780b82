/*
 * Supplies a new HomeActivitySubcomponentFactory on each get(), built as an inner object of the
 * DaggerAppComponent held in the final field.
 */
package app.di.component;

import javax.inject.Provider;

public class HomeActivityFactoryProvider implements Provider {
    public final DaggerAppComponent factory;

    @Override
    public Object get() {
        // A fresh subcomponent factory is returned per call, bound to this component.
        return factory.new HomeActivitySubcomponentFactory(null);
    }

    public HomeActivityFactoryProvider(DaggerAppComponent factory) {
        this.factory = factory;
    }
}
