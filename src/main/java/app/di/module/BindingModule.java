/*
 * A Dagger module with no bindings, so it adds nothing to AppComponent.
 */
package app.di.module;

import dagger.Module;

@Module
public interface BindingModule {
}
