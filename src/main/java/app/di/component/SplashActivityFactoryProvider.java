/*
 * Gives out, as a raw Provider, a SplashActivitySubcomponentFactory whose enclosing instance is
 * the DaggerAppComponent passed in.
 */
package app.di.component;

import javax.inject.Provider;

public class SplashActivityFactoryProvider implements Provider {
    /**
     * If null, get() throws NullPointerException.
     */
    public final DaggerAppComponent factory;

    @Override
    public Object get() {
        // Every call yields a new factory instance; callers should not expect reuse.
        return factory.new SplashActivitySubcomponentFactory(null);
    }

    public SplashActivityFactoryProvider(DaggerAppComponent factory) {
        this.factory = factory;
    }
}
