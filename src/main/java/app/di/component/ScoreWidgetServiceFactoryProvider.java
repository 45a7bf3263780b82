/*
 * Supplies a ScoreFloatingWidgetSubcomponentFactory created directly on the top-level
 * DaggerAppComponent rather than on an activity subcomponent.
 */
package app.di.component;

import javax.inject.Provider;

public class ScoreWidgetServiceFactoryProvider implements Provider {
    /**
     * A null component makes get() throw NullPointerException.
     */
    public final DaggerAppComponent factory;

    @Override
    public Object get() {
        // Nothing is cached: each get() builds another subcomponent factory.
        return factory.new ScoreFloatingWidgetSubcomponentFactory(null);
    }

    public ScoreWidgetServiceFactoryProvider(DaggerAppComponent factory) {
        this.factory = factory;
    }
}
