/*
 * Injects the two story pager activities, each with a page injector built around the activity and
 * a view-model factory that knows only StoryDetailViewModel. pagerInjector makes a dispatching
 * injector whose one entry wires StoryDetailFragment pages: a StoryDetailAdapter on the activity,
 * listeners pointing at the page, a two-entry view-model factory and a layout provider. The page's
 * own child injector is another pagerInjector for the same activity, built when the page is
 * injected.
 */
package app.di.component;

import android.app.Activity;

import androidx.lifecycle.ViewModel;

import app.api.AppConfigCallbackFactory;
import app.api.PhotoDetailCallbackFactory;
import app.api.StoryCallbackFactory;
import app.di.module.ContextProvider;
import app.di.module.ListLayoutProvider;
import app.news.detail.StoryDetailAdapter;
import app.story.detail.StoryDetailFragment;
import app.ui.photodetail.PhotoDetailViewModel;
import app.ui.photodetail.PhotoDetailViewModelFactory;
import app.util.ViewModelFactory;
import app.viewmodel.SplashViewModel;
import app.viewmodel.SplashViewModelProvider;

import com.jalbenia.hindinews.ui.relatedstories.RelatedStoriesDetailActivity;
import com.jalbenia.hindinews.ui.storydetail.exp2.Exp2StoryDetailActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import viewmodel.StoryDetailViewModel;

/**
 * The injectors of the story pagers (related stories and exp2), in the form of the component's
 * other activity subcomponents: each gets an injector for its pages and a view-model factory that
 * knows its own view model, built on the component's application and ApiService providers.
 * DaggerAppComponent lists them in its injector map.
 */
public final class StoryExtrasInjectors {

    private StoryExtrasInjectors() {
    }

    public static Provider<AndroidInjector.Factory<?>> relatedStories(DaggerAppComponent component) {
        return () -> (AndroidInjector.Factory<RelatedStoriesDetailActivity>) activity -> instance -> {
            // The page injector is bound to this very activity instance, so pages get it as their
            // adapter context.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, pagerInjector(component, instance));
            // Each injection gets a new factory; its StoryDetailViewModel creator fetches the
            // Application and ApiService only when the view model is made.
            instance.viewModelFactory = storyDetailFactory(component);
        };
    }

    public static Provider<AndroidInjector.Factory<?>> exp2StoryDetail(DaggerAppComponent component) {
        return () -> (AndroidInjector.Factory<Exp2StoryDetailActivity>) activity -> instance -> {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, pagerInjector(component, instance));
            instance.viewModelFactory = storyDetailFactory(component);
        };
    }

    static ViewModelFactory storyDetailFactory(DaggerAppComponent component) {
        return factory(StoryDetailViewModel.class, () -> new StoryDetailViewModel(
                component.applicationProvider.get(), component.repositoryProvider.get()));
    }

    /**
     * A pager activity's injector, for its story pages: each StoryDetailFragment is wired as
     * StoryDetailActivity's subcomponent wires it, with this activity as the adapter's context.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static DispatchingAndroidInjector<Object> pagerInjector(DaggerAppComponent component, Activity activity) {
        // Memoized by DoubleCheck: created at most once per pagerInjector call, then shared by
        // every page injected through it.
        Provider appConfig = DoubleCheck.provider(new AppConfigCallbackFactory(component.repositoryProvider));
        // fragment is the object passed to create(), instance the one passed to inject(); the
        // adapter listeners and layout context use the former.
        AndroidInjector.Factory<StoryDetailFragment> pageFactory = fragment -> instance -> {
            // The recursion happens only at injection time, one level per injected page, not when
            // the map is built.
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, pagerInjector(component, activity));
            StoryDetailAdapter adapter = new StoryDetailAdapter(activity);
            adapter.navigationListener = fragment;
            adapter.linkListener = fragment;
            instance.storyDetailAdapter = adapter;
            // Unlike appConfig, these two memoized providers are new for each page.
            Provider story = DoubleCheck.provider(new StoryCallbackFactory(component.repositoryProvider));
            Provider photo = DoubleCheck.provider(new PhotoDetailCallbackFactory(component.repositoryProvider));
            // Only SplashViewModel and PhotoDetailViewModel are known to the page's factory;
            // StoryDetailViewModel is not.
            Map viewModels = new LinkedHashMap(2);
            viewModels.put(SplashViewModel.class, new SplashViewModelProvider(component.applicationProvider, appConfig));
            viewModels.put(PhotoDetailViewModel.class, new PhotoDetailViewModelFactory(component.applicationProvider, story, photo));
            instance.viewModelFactory = new ViewModelFactory(Collections.unmodifiableMap(viewModels));
            // The layout provider takes its context from the fragment, not from the activity held
            // for the adapter.
            instance.linearLayoutManagerProvider = new ListLayoutProvider(new ContextProvider(InstanceFactory.create(fragment)));
        };
        // The Provider returns the same pageFactory each time; the singleton map is already
        // unmodifiable.
        Map factories = Collections.singletonMap(StoryDetailFragment.class, (Provider) () -> pageFactory);
        return DispatchingAndroidInjector_Factory.newInstance(factories, Collections.emptyMap());
    }

    /**
     * Also used by StoryListInjectors; the raw cast lets a subtype Provider stand as the map
     * value.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static ViewModelFactory factory(Class<? extends ViewModel> modelClass, Provider<? extends ViewModel> provider) {
        return new ViewModelFactory(Collections.singletonMap(modelClass, (Provider) provider));
    }
}
