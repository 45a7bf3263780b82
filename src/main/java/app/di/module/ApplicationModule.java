/*
 * Supplies the graph's unqualified Context, taken from the bound Application.
 */
package app.di.module;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class ApplicationModule {

    @Provides
    public static Context provideApplicationContext(Application application) {
        // Exposes the application context, bound as a plain Context rather than as Application.
        return application.getApplicationContext();
    }

}
