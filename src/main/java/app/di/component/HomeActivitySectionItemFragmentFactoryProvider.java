package app.di.component;

import javax.inject.Provider;

public class HomeActivitySectionItemFragmentFactoryProvider implements Provider {
    public final AppComponent2.HomeActivitySubcomponent factory;

    @Override
    public Object get() {
        // Created through the home activity subcomponent; a fresh instance each call.
        return factory.new SectionItemFragmentSubcomponentFactory(null);
    }

    public HomeActivitySectionItemFragmentFactoryProvider(AppComponent2.HomeActivitySubcomponent factory) {
        this.factory = factory;
    }
}
