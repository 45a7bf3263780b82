/*
 * Supplies a new FavouriteActivitySubcomponentFactory on each get(), built as an inner object of
 * the DaggerAppComponent passed to the constructor.
 */
package app.di.component;

import javax.inject.Provider;

public class FavouriteActivityFactoryProvider implements Provider {
    /**
     * Holds the component itself, not a factory; final, so it is set only once.
     */
    public final DaggerAppComponent factory;

    @Override
    public Object get() {
        // Creates a new factory on every call, tied to this component.
        return factory.new FavouriteActivitySubcomponentFactory(null);
    }

    public FavouriteActivityFactoryProvider(DaggerAppComponent factory) {
        this.factory = factory;
    }
}
