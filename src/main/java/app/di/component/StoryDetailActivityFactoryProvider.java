/*
 * Supplies a StoryDetailActivitySubcomponentFactory built as an inner object of the top-level
 * DaggerAppComponent held in the field.
 */
package app.di.component;

import javax.inject.Provider;

public class StoryDetailActivityFactoryProvider implements Provider {
    /**
     * A null component makes get() throw NullPointerException.
     */
    public final DaggerAppComponent factory;

    @Override
    public Object get() {
        // Each call creates a new subcomponent factory; nothing is cached.
        return factory.new StoryDetailActivitySubcomponentFactory(null);
    }

    public StoryDetailActivityFactoryProvider(DaggerAppComponent factory) {
        this.factory = factory;
    }
}
