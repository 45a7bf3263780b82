/*
 * Builds field injectors for the state chooser activity and three fragments as plain lambdas, each
 * Provider yielding an AndroidInjector.Factory whose injector sets the instance's fields.
 * stateActivity and stateScope refer to each other: the activity's injector is a fresh dispatching
 * injector keyed by StateActivity and SelectStateFragment, and the chooser reaches that scope
 * through a Provider, so the cycle only unfolds when an instance is injected. Each injection
 * rebuilds its injector maps, view-model factory and adapters; nothing is kept between calls.
 */
package app.di.component;

import androidx.lifecycle.ViewModel;

import app.util.ViewModelFactory;

import com.jalbenia.hindinews.ui.exploreapps.ExploreAppsFragment;
import com.jalbenia.hindinews.ui.section.fragment.BottomSectionFragment;
import com.jalbenia.hindinews.ui.state.ChosenSubSectionAdapter;
import com.jalbenia.hindinews.ui.state.OtpTextWatcher;
import com.jalbenia.hindinews.ui.state.SelectStateFragment;
import com.jalbenia.hindinews.ui.state.StateActivity;
import com.jalbenia.hindinews.ui.state.StateSectionAdapter;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import data.FeedRepository;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import section.StateViewModel;
import section.StateViewModelProvider;

/**
 * The injectors of the newer shell's screens (state chooser, bottom sections, explore apps), in the
 * form of the component's other subcomponents. A fragment gets the injector of its activity scope
 * (passed in as that scope's createInjector), so the fragments it hosts are injected from the same
 * map. DaggerAppComponent lists them in its maps.
 */
public final class ShellInjectors {

    private ShellInjectors() {
    }

    /**
     * StateActivity's scope: the component's activities plus the state chooser it hosts.
     */
    public static Provider<AndroidInjector.Factory<?>> stateActivity(DaggerAppComponent component) {
        // The chain is Provider, then Factory.create(activity), then
        // AndroidInjector.inject(instance); stateScope runs only inside inject, so building the
        // Provider does no work.
        return () -> (AndroidInjector.Factory<StateActivity>) activity -> instance ->
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, stateScope(component));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static DispatchingAndroidInjector<Object> stateScope(DaggerAppComponent component) {
        // Raw map so Providers of differently typed factories can share one value type.
        Map factories = new LinkedHashMap();
        factories.put(StateActivity.class, stateActivity(component));
        // Passing a lambda instead of calling stateScope here keeps the map build from recursing
        // forever; the next scope is built only when a chooser is injected.
        factories.put(SelectStateFragment.class, selectState(component, () -> stateScope(component)));
        // The string-keyed map is empty, so only the two classes above are dispatched;
        // LinkedHashMap keeps them in insertion order.
        return DispatchingAndroidInjector_Factory.newInstance(Collections.unmodifiableMap(factories), Collections.emptyMap());
    }

    /**
     * The chooser gets its three list adapters and a factory that knows StateViewModel, whose
     * repository fetches through the component's ApiService.
     */
    public static Provider<AndroidInjector.Factory<?>> selectState(DaggerAppComponent component,
                                                                  Provider<DispatchingAndroidInjector<Object>> scope) {
        return () -> (AndroidInjector.Factory<SelectStateFragment>) fragment -> instance -> {
            // scope.get() runs per injection, so every chooser gets its own dispatching injector.
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, scope.get());
            // Each get() wraps a newly fetched ApiService in a new FeedRepository.
            Provider<FeedRepository> repositoryProvider = () -> new FeedRepository(component.repositoryProvider.get());
            instance.viewModelFactory = factory(StateViewModel.class,
                    new StateViewModelProvider(component.applicationProvider, repositoryProvider));
            // All three adapters are handed the fragment itself and are replaced on every
            // injection.
            instance.selectedAdapter = new OtpTextWatcher(instance);
            instance.chosenAdapter = new ChosenSubSectionAdapter(instance);
            instance.stateAdapter = new StateSectionAdapter(instance);
        };
    }

    /** Sets only the injector, as for SectionFragment. */
    public static Provider<AndroidInjector.Factory<?>> bottomSection(Provider<DispatchingAndroidInjector<Object>> scope) {
        return () -> (AndroidInjector.Factory<BottomSectionFragment>) fragment -> instance ->
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, scope.get());
    }

    /** Sets only the injector. */
    public static Provider<AndroidInjector.Factory<?>> exploreApps(Provider<DispatchingAndroidInjector<Object>> scope) {
        return () -> (AndroidInjector.Factory<ExploreAppsFragment>) fragment -> instance ->
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, scope.get());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static ViewModelFactory factory(Class<? extends ViewModel> modelClass, Provider<? extends ViewModel> provider) {
        return new ViewModelFactory(Collections.singletonMap(modelClass, (Provider) provider));
    }
}
