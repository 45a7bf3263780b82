/*
 * A module with no bindings, listed in AppComponent without adding anything.
 */
package app.di.module;

import dagger.Module;

@Module
public interface EmptyModule {
}
