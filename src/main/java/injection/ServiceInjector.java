/*
 * Forwards a service to Dagger's AndroidInjection; call it before the service uses any injected
 * field.
 */
package injection;

import android.app.Service;

import dagger.android.AndroidInjection;

/**
 * Injects a service from the application's injector map, as AndroidInjection.inject does.
 */
public final class ServiceInjector {

    private ServiceInjector() {
    }

    public static void inject(Service service) {
        AndroidInjection.inject(service);
    }
}
