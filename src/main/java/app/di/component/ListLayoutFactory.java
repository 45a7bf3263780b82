package app.di.component;

import javax.inject.Provider;

public class ListLayoutFactory implements Provider {
    public final AppComponent2.FavouriteActivitySubcomponent factory;

    @Override
    public Object get() {
        // A new factory per call, scoped to the enclosing activity subcomponent.
        return factory.new ListLayoutSubcomponentFactory(null);
    }

    public ListLayoutFactory(AppComponent2.FavouriteActivitySubcomponent factory) {
        this.factory = factory;
    }
}
