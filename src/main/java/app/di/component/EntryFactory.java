package app.di.component;

import javax.inject.Provider;

public class EntryFactory implements Provider {
    public final AppComponent2.HomeActivitySubcomponent factory;

    @Override
    public Object get() {
        // Inner-class creation ties this factory to the home activity subcomponent's graph.
        return factory.new EntrySubcomponentFactory(null);
    }

    public EntryFactory(AppComponent2.HomeActivitySubcomponent factory) {
        this.factory = factory;
    }
}
