package app.di.component;

/**
 * The name AppController builds its component by: the component itself is the hand-written
 * AppComponent2.
 */
public final class DaggerAppComponent {

    private DaggerAppComponent() {
    }

    public static AppComponent2.AppComponentBuilder builder() {
        return new AppComponent2.AppComponentBuilder(null);
    }
}
