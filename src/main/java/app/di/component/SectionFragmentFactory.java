package app.di.component;

import javax.inject.Provider;

public class SectionFragmentFactory implements Provider {
    public final AppComponent2 factory;

    @Override
    public Object get() {
        // Nothing is cached: each get() builds another subcomponent factory.
        return factory.new SectionFragmentSubcomponentFactory(null);
    }

    public SectionFragmentFactory(AppComponent2 factory) {
        this.factory = factory;
    }
}
