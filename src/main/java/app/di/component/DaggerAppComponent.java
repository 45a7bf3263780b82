/*
 * Wires the app's dependency graph by hand in Dagger's Android-injection style. The component owns
 * a network chain of memoized providers, and per-activity subcomponents build the view-model
 * factories, adapters and layout providers that activities and fragments receive. Control starts
 * at builder().application().build(), whose constructor fills the provider fields in dependency
 * order. AppController is then injected with createInjector's class-keyed map. When an activity or
 * service is injected, its factory creates a subcomponent, and that subcomponent's inject() sets
 * fields and installs a further dispatching injector that covers the activity's fragments. Every
 * callback reaches the network through repositoryProvider.
 */
package app.di.component;

import android.app.Application;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.AppConfigCallback;
import app.api.AppConfigCallbackFactory;
import app.api.CricketMatchesCallback;
import app.api.CricketMatchesCallbackFactory;
import app.api.HomeCallback;
import app.api.HomeCallbackFactory;
import app.api.HomeScreenCallback;
import app.api.HomeScreenCallbackFactory;
import app.api.NewsTimelineCallback;
import app.api.NewsTimelineCallbackFactory;
import app.api.PhotoDetailCallback;
import app.api.PhotoDetailCallbackFactory;
import app.api.SectionCallback;
import app.api.SectionCallbackFactory;
import app.api.StoryCallback;
import app.api.StoryCallbackFactory;
import app.di.module.ApplicationContextProvider;
import app.di.module.ContextProvider;
import app.di.module.HomeContextProvider;
import app.di.module.HomeLayoutProvider;
import app.di.module.ListLayoutProvider;
import app.di.module.SearchContextProvider;
import app.di.module.SearchLayoutProvider;
import app.di.module.SectionContextProvider;
import app.di.module.SectionLayoutProvider;
import app.network.di.ApiService;
import app.network.di.ApiServiceProvider;
import app.network.di.CacheDirProvider;
import app.network.di.CacheProvider;
import app.network.di.LoggingLevelProvider;
import app.network.di.OkHttpClientProvider;
import app.network.di.RetrofitProvider;
import c.d.a.favorites.FavoritesAdapter;
import app.home.blocks.CricketWidgetAdapter;
import app.home.blocks.HomeBlockAdapter;
import app.ui.photodetail.PhotoDetailViewModel;
import app.ui.photodetail.PhotoDetailViewModelFactory;
import app.news.detail.StoryDetailAdapter;
import app.story.detail.StoryDetailFragment;
import app.search.SearchAdapter;
import app.section.SectionViewModel;
import app.section.SectionViewModelFactory;
import app.timeline.TimelineAdapter;
import app.util.ContextHolder;
import app.util.ViewModelFactory;
import app.viewmodel.HomeViewModel;
import app.viewmodel.HomeViewModelProvider;
import app.viewmodel.NewsTimelineViewModel;
import app.viewmodel.NewsTimelineViewModelProvider;
import app.viewmodel.SearchViewModel;
import app.viewmodel.SearchViewModelProvider;
import app.viewmodel.SplashViewModel;
import app.viewmodel.SplashViewModelProvider;

import com.jalbenia.hindinews.AppController;
import com.jalbenia.hindinews.service.ScoreFloatingWidgetService;
import com.jalbenia.hindinews.service.StickyNotificationWidgetService;
import com.jalbenia.hindinews.ui.favorite.FavoriteFragment;
import com.jalbenia.hindinews.ui.favorite.FavouriteActivity;
import com.jalbenia.hindinews.ui.home.HomeActivity;
import com.jalbenia.hindinews.ui.home.fragment.HomeFragment;
import com.jalbenia.hindinews.ui.nativecricket.NativeCricketActivity;
import com.jalbenia.hindinews.ui.newsbrief.NewsBriefFragment;
import com.jalbenia.hindinews.ui.newstimeline.NewsTimelineFragment;
import com.jalbenia.hindinews.ui.notification.HindiNotificationFragment;
import com.jalbenia.hindinews.ui.search.SearchFragment;
import com.jalbenia.hindinews.ui.section.fragment.SectionFragment;
import com.jalbenia.hindinews.ui.section.fragment.SectionItemFragment;
import com.jalbenia.hindinews.ui.settings.SettingsFragment;
import com.jalbenia.hindinews.ui.splash.SplashActivity;
import com.jalbenia.hindinews.ui.storydetail.fragment.StoryDetailActivity;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerCollections;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

/**
 * Component that builds the injectors for the activities, fragments and the score widget service.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * The null argument is discarded by the builder constructor, which delegates to the no-arg
     * one.
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder(null);
    }

    /**
     * application() must be called before build(). build() passes whatever the field holds at that
     * moment to the component constructor.
     */
    public static final class AppComponentBuilder {
        private Application application;

        private AppComponentBuilder(){}

        public AppComponentBuilder(SplashActivityFactoryProvider factoryProvider) {
            this();
        }

        /**
         * Null is rejected here, at the call, rather than later inside build().
         */
        public AppComponentBuilder application(Application application) {
            this.application = Objects.requireNonNull(application);
            return this;
        }

        /**
         * Each call builds a separate component with its own providers. Two components share no
         * memoized clients, services or callbacks.
         */
        public DaggerAppComponent build() {
            return new DaggerAppComponent(application, null);
        }
    }

    /**
     * These five are created during field initialization, before the constructor body runs. Each
     * receives this while applicationProvider, repositoryProvider and the other provider fields
     * below are still null.
     */
    public Provider<?> splashInjectorProvider = new SplashActivityFactoryProvider(this);
    public Provider<?> homeInjectorProvider = new HomeActivityFactoryProvider(this);
    public Provider<?> storyDetailInjectorProvider = new StoryDetailActivityFactoryProvider(this);
    public Provider<?> favouriteInjectorProvider = new FavouriteActivityFactoryProvider(this);
    /**
     * These five providers are put into every class-keyed map that a createInjector method in this
     * class builds, at application and at activity level.
     */
    public Provider<?> scoreServiceInjectorProvider = new ScoreWidgetServiceFactoryProvider(this);
    /** The sign-in screens' injectors (see SsoInjectors). */
    public final SsoInjectors ssoInjectors = new SsoInjectors(this);
    /**
     * These are assigned only in the constructor. Subcomponents pass the current value of these
     * fields into their providers when they are built, so no subcomponent may be created before
     * the constructor has finished.
     */
    public Provider<Application> applicationProvider;
    /**
     * Memoized application context. Fragment subcomponents that declare no contextProvider of
     * their own resolve this field when they use the bare name.
     */
    public Provider<Context> contextProvider;
    /**
     * Memoized cache directory, derived from the application context. It feeds the HTTP cache
     * step.
     */
    public Provider<File> fileProvider;
    /**
     * Holds the memoized okhttp3.Cache built from fileProvider. The constructor passes it to
     * OkHttpClientProvider.
     */
    public Provider<okhttp3.Cache> clientProvider;
    /**
     * This holds the wrapped OkHttpClientProvider, apiServiceProvider holds the wrapped
     * RetrofitProvider, and repositoryProvider holds the wrapped ApiServiceProvider. See the
     * constructor.
     */
    public Provider<OkHttpClient> retrofitProvider;
    /**
     * Memoized Retrofit built on the client in retrofitProvider. ApiServiceProvider is built from
     * it.
     */
    public Provider<Retrofit> apiServiceProvider;
    /**
     * Memoized logging interceptor from LoggingLevelProvider's shared factory instance. It is
     * handed to the client step.
     */
    public Provider<okhttp3.logging.HttpLoggingInterceptor> interceptorProvider;
    /**
     * Memoized ApiService. Every callback factory, the score widget injector and AppRepository
     * draw on this one provider, so they share a single service per component.
     */
    public Provider<ApiService> repositoryProvider;
    /**
     * The feeds for code without an injector of its own (the audio-story service).
     */
    public data.AppRepository repository;



    /**
     * Injects a SplashActivity with two things: the component-level injector, and a view-model
     * factory that knows only SplashViewModel.
     */
    public final class SplashActivitySubcomponent implements AndroidInjector {

        /**
         * Each SplashActivity that goes through the factory gets a new subcomponent, and with it a
         * new memoized AppConfigCallback. It is not shared with the home, favourite or story
         * scopes.
         */
        public SplashActivitySubcomponent(SplashActivity splashActivity, SplashActivityFactoryProvider factoryProvider) {
            // The provider is wrapped in DoubleCheck unless it already is one, so it is never wrapped
            // twice. The same wrapped instance goes into both fields below.
            Provider provider = new AppConfigCallbackFactory(repositoryProvider);
            provider = DoubleCheck.provider(provider);
            applicationInjectorProvider = provider;
            // SplashViewModelProvider receives the application provider and the memoized callback
            // provider, so whatever it builds from that provider sees one AppConfigCallback per
            // subcomponent.
            splashViewModelProvider = new SplashViewModelProvider(applicationProvider, provider);
        }

        /**
         * Holds the memoized AppConfigCallback provider. The same object sits inside
         * splashViewModelProvider.
         */
        public Provider<AppConfigCallback> applicationInjectorProvider;
        public Provider<SplashViewModel> splashViewModelProvider;

        @Override
        public void inject(Object object) {
            // An argument of the wrong type fails here with ClassCastException.
            SplashActivity instance = (SplashActivity) object;
            // This class declares no createInjector, so the call resolves to DaggerAppComponent's
            // own method. The splash activity gets the application-level map, which has no
            // fragment keys.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, createInjector());
            // Only SplashViewModel is registered, so this factory can create no other view-model
            // type.
            instance.viewModelFactory = new ViewModelFactory(
                    Collections.singletonMap(SplashViewModel.class, (Provider) splashViewModelProvider));
        }
    }


    /**
     * Builds a new subcomponent on every call. A null activity throws NullPointerException before
     * anything is built.
     */
    public final class SplashActivitySubcomponentFactory implements AndroidInjector.Factory {

        /**
         * The argument is discarded. create() builds everything it needs from the outer component.
         */
        public SplashActivitySubcomponentFactory(SplashActivityFactoryProvider factoryProvider){}

        @Override
        public AndroidInjector create(Object model) {
            // A non-SplashActivity argument fails this cast with ClassCastException before the
            // null check runs.
            SplashActivity instance = (SplashActivity) model;
            Objects.requireNonNull(instance);
            return new SplashActivitySubcomponent(instance, null);
        }
    }

    /**
     * Each create() call gives a HomeActivity its own subcomponent. Each activity therefore holds
     * its own memoized AppConfigCallback and HomeCallback and its own fragment factory providers.
     */
    public final class HomeActivitySubcomponentFactory implements AndroidInjector.Factory {

        public HomeActivitySubcomponentFactory(SplashActivityFactoryProvider factoryProvider){}

        @Override
        public AndroidInjector create(Object model) {
            // A wrong type fails the cast with ClassCastException. A null one passes the cast and
            // fails at requireNonNull.
            HomeActivity instance = (HomeActivity) model;
            Objects.requireNonNull(instance);
            return new HomeActivitySubcomponent(instance, null);
        }
    }


    /**
     * Scope for a HomeActivity and the nine fragment types it hosts. The fragment subcomponents
     * are inner classes, so inside them activity means this HomeActivity and createInjector means
     * this class's method.
     */
    public final class HomeActivitySubcomponent implements AndroidInjector {

        /**
         * Reads repositoryProvider from the outer component, so the component constructor must
         * have finished before any HomeActivity is injected.
         */
        public HomeActivitySubcomponent(HomeActivity homeActivity, SplashActivityFactoryProvider factoryProvider) {
            this.activity = homeActivity;
            // Each factory provider receives this subcomponent. The fragment subcomponents they
            // build read sharedDataProvider and favoriteRepositoryProvider. Those fields are
            // assigned at the end of this constructor, and fragment subcomponents are only created
            // after it returns.
            this.homeFragmentInjectorProvider = new HomeActivityHomeFragmentFactoryProvider(this);
            this.searchFragmentInjectorProvider = new HomeActivitySearchFragmentFactoryProvider(this);
            this.sectionItemFragmentInjectorProvider = new HomeActivitySectionItemFragmentFactoryProvider(this);
            this.newsTimelineFragmentInjectorProvider = new HomeActivityNewsTimelineFragmentFactoryProvider(this);
            this.settingsFragmentInjectorProvider = new HomeActivitySettingsFragmentFactoryProvider(this);
            this.sectionFragmentInjectorProvider = new HomeActivitySectionFragmentFactoryProvider(this);
            this.favoriteFragmentInjectorProvider = new HomeActivityFavoriteFragmentFactoryProvider(this);
            this.hindiNotificationFragmentInjectorProvider = new HomeActivityNotificationFragmentFactoryProvider(this);
            this.newsBriefFragmentInjectorProvider = new HomeActivityNewsBriefFragmentFactoryProvider(this);
            // The AppConfigCallback and HomeCallback providers are created once per activity
            // subcomponent and wrapped unless already wrapped. Every fragment subcomponent of this
            // activity builds on these same two instances.
            Provider provider = new AppConfigCallbackFactory(repositoryProvider);
            this.sharedDataProvider = DoubleCheck.provider(provider);
            Provider callbackProvider = new HomeCallbackFactory(repositoryProvider);
            this.favoriteRepositoryProvider = DoubleCheck.provider(callbackProvider);
        }

        /**
         * The activity this scope was created for. Fragment injectors place it in ContextHolder
         * objects for the adapters they build.
         */
        public final HomeActivity activity;
        /**
         * Fragment factory providers, each built with this subcomponent. createInjector puts each
         * one under its fragment class.
         */
        public Provider<?> homeFragmentInjectorProvider;
        public Provider<?> searchFragmentInjectorProvider;
        public Provider<?> sectionItemFragmentInjectorProvider;
        public Provider<?> newsTimelineFragmentInjectorProvider;
        public Provider<?> settingsFragmentInjectorProvider;
        public Provider<?> sectionFragmentInjectorProvider;
        public Provider<?> favoriteFragmentInjectorProvider;
        public Provider<?> hindiNotificationFragmentInjectorProvider;
        public Provider<?> newsBriefFragmentInjectorProvider;
        /**
         * Memoized per activity scope. It backs SplashViewModel in every fragment subcomponent of
         * this activity.
         */
        public Provider<AppConfigCallback> sharedDataProvider;
        /**
         * Holds the memoized HomeCallback provider. Only HomeFragmentSubcomponent reads it,
         * passing it to HomeViewModelProvider.
         */
        public Provider<HomeCallback> favoriteRepositoryProvider;

        /**
         * Injects a HomeFragment. It sets the injector, a HomeBlockAdapter, a factory for
         * SplashViewModel and HomeViewModel, and two ways to get a layout manager.
         */
        public final class HomeFragmentSubcomponent implements AndroidInjector {

            /**
             * Builds providers only. No callback, view model or layout manager is obtained until
             * inject() runs or a provider's get() is called later.
             */
            public HomeFragmentSubcomponent(HomeFragment homeFragment, SplashActivityFactoryProvider factoryProvider) {
                this.fragment = homeFragment;
                // SplashViewModel is registered again for the fragment. It is backed by the
                // activity's shared AppConfigCallback provider.
                homeViewModelProvider = new SplashViewModelProvider(applicationProvider, sharedDataProvider);
                // Unlike the activity-level callbacks, this provider is passed on without a
                // DoubleCheck wrapper.
                homeRepositoryProvider = new CricketMatchesCallbackFactory(repositoryProvider);
                // HomeViewModelProvider receives the activity's memoized HomeCallback and this
                // fragment's own CricketMatchesCallback factory.
                homeUseCaseProvider = new HomeViewModelProvider(applicationProvider, favoriteRepositoryProvider, homeRepositoryProvider);
                // This wraps the fragment given to the constructor. The context and layout
                // providers are built from it, not from the object later passed to inject().
                homeFragmentProvider = InstanceFactory.create(homeFragment);
                // The context comes from the wrapped fragment, and the layout manager provider
                // comes from that context. Each get() on layoutManagerProvider goes through both
                // steps.
                contextProvider = new HomeContextProvider(homeFragmentProvider);
                layoutManagerProvider = new HomeLayoutProvider(contextProvider);
            }

            /**
             * The fragment passed to the constructor. inject() builds the adapter and the default
             * layout manager from this field, not from its argument.
             */
            public final HomeFragment fragment;
            public  Provider<SplashViewModel> homeViewModelProvider;
            public Provider<HomeViewModel> homeUseCaseProvider;
            public  Provider<CricketMatchesCallback> homeRepositoryProvider;
            public Provider<HomeFragment>  homeFragmentProvider;
            public Provider<Context> contextProvider;
            public Provider<LinearLayoutManager> layoutManagerProvider;

            @Override
            public void inject(Object object) {
                HomeFragment instance = (HomeFragment) object;
                // This resolves to HomeActivitySubcomponent.createInjector, so the fragment gets
                // the same 14-entry map as its activity.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, createInjector());
                // The adapter is bound to the constructor's fragment and to the enclosing
                // activity. For that reason inject() should receive the same fragment this subcomponent
                // was created for.
                HomeBlockAdapter blockAdapter = new HomeBlockAdapter(fragment);
                // A new ContextHolder per injection, holding the enclosing HomeActivity rather
                // than the fragment's context.
                ContextHolder contextHolder = new ContextHolder();
                contextHolder.context = activity;
                blockAdapter.displayConfig = contextHolder;
                // A new CricketWidgetAdapter per injection, so no two fragments share one.
                blockAdapter.cricketAdapter = new CricketWidgetAdapter();
                instance.blockAdapter = blockAdapter;
                // Capacity 2 matches the two puts below. Class keys must stay distinct, because a
                // second put for the same key replaces the first.
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(SplashViewModel.class, homeViewModelProvider);
                viewModels.put(HomeViewModel.class, homeUseCaseProvider);
                // Two entries were just put, so the unmodifiable view is always taken here. The
                // empty-map branch would apply only if nothing had been registered.
                Map viewModelMap = viewModels.size() != 0 ? Collections.unmodifiableMap(viewModels) : Collections.emptyMap();
                // ViewModelFactory receives the two-entry map. Any other view-model class is not
                // in it.
                instance.viewModelFactory = new ViewModelFactory(viewModelMap);
                // This manager is built immediately from the fragment's context.
                // layoutManagerProvider is handed over as well, so the fragment can obtain
                // managers later.
                instance.defaultLayoutManager = HomeLayoutProvider.provideLinearLayoutManager(HomeContextProvider.provideHomeContext(fragment));
                instance.layoutManagerProvider = layoutManagerProvider;
            }
        }


        /**
         * Builds a HomeFragmentSubcomponent for one fragment. A null fragment throws
         * NullPointerException.
         */
        public final class HomeFragmentSubcomponentFactory implements AndroidInjector.Factory {

            /**
             * The argument is discarded. create() does all the work.
             */
            public HomeFragmentSubcomponentFactory(SplashActivityFactoryProvider factoryProvider){}

            @Override
            public AndroidInjector create(Object model) {
                // A wrong type fails the cast with ClassCastException. A null one fails at
                // requireNonNull.
                HomeFragment instance = (HomeFragment) model;
                Objects.requireNonNull(instance);
                return new HomeFragmentSubcomponent(instance, null);
            }
        }

        /**
         * Injects a SearchFragment. It sets the injector, a SearchAdapter, a factory for
         * SplashViewModel and SearchViewModel, and a layout provider.
         */
        public final class SearchFragmentSubcomponent implements AndroidInjector {

            /**
             * Reads sharedDataProvider from the enclosing activity scope, which is assigned at the
             * end of that scope's constructor.
             */
            public SearchFragmentSubcomponent(SearchFragment searchFragment, SplashActivityFactoryProvider factoryProvider) {
                this.fragment = searchFragment;
                searchViewModelProvider = new SplashViewModelProvider(applicationProvider, sharedDataProvider);
                // The HomeScreenCallback provider is created per fragment subcomponent and wrapped
                // unless already wrapped. The same instance feeds the field and
                // SearchViewModelProvider.
                Provider provider = new HomeScreenCallbackFactory(repositoryProvider);
                provider = DoubleCheck.provider(provider);
                searchRepositoryProvider = provider;
                searchUseCaseProvider = new SearchViewModelProvider(applicationProvider, provider);
                // Same chain as HomeFragmentSubcomponent, through the Search context and layout
                // providers, and based on the constructor's fragment.
                searchFragmentProvider = InstanceFactory.create(searchFragment);
                contextProvider = new SearchContextProvider(searchFragmentProvider);
                layoutManagerProvider = new SearchLayoutProvider(contextProvider);

            }

            public final SearchFragment fragment;
            public  Provider<SplashViewModel> searchViewModelProvider;
            public Provider<SearchViewModel> searchUseCaseProvider;
            public  Provider<HomeScreenCallback> searchRepositoryProvider;
            public Provider<SearchFragment>  searchFragmentProvider;
            public Provider<Context> contextProvider;
            public Provider<LinearLayoutManager> layoutManagerProvider;

            @Override
            public void inject(Object object) {
                SearchFragment instance = (SearchFragment) object;
                // Installs the activity scope's map, so fragments nested inside this one can be
                // injected through the same keys.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, createInjector());
                // Both adapter arguments are the constructor's fragment.
                SearchAdapter adapter = new SearchAdapter(fragment, fragment);
                // The adapter's tracker holds the enclosing HomeActivity.
                ContextHolder contextHolder = new ContextHolder();
                contextHolder.context = activity;
                adapter.tracker = contextHolder;
                instance.adapter = adapter;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(SplashViewModel.class, searchViewModelProvider);
                viewModels.put(SearchViewModel.class, searchUseCaseProvider);
                Map viewModelMap = viewModels.size() != 0 ? Collections.unmodifiableMap(viewModels) : Collections.emptyMap();
                instance.viewModelFactory = new ViewModelFactory(viewModelMap);
                // Only the provider is handed over. No layout manager is built during injection,
                // unlike HomeFragment's defaultLayoutManager.
                instance.layoutManagerProvider = layoutManagerProvider;

            }
        }


        /**
         * A null fragment throws NullPointerException, and a wrong type fails the cast with
         * ClassCastException.
         */
        public final class SearchFragmentSubcomponentFactory implements AndroidInjector.Factory {

            public SearchFragmentSubcomponentFactory(SplashActivityFactoryProvider factoryProvider){}

            @Override
            public AndroidInjector create(Object model) {
                SearchFragment instance = (SearchFragment) model;
                Objects.requireNonNull(instance);
                return new SearchFragmentSubcomponent(instance, null);
            }
        }

        /**
         * Injects a SectionItemFragment. It reuses HomeBlockAdapter and registers SplashViewModel
         * and SectionViewModel.
         */
        public final class SectionItemFragmentSubcomponent implements AndroidInjector {

            public SectionItemFragmentSubcomponent(SectionItemFragment sectionItemFragment, SplashActivityFactoryProvider factoryProvider) {
                this.fragment = sectionItemFragment;
                sectionItemViewModelProvider = new SplashViewModelProvider(applicationProvider, sharedDataProvider);
                // The qualifier is needed to select the component's application context. This
                // class's own contextProvider field is the fragment-based one assigned below, and
                // at this point it is still null.
                sectionItemRepositoryProvider = new SectionCallbackFactory(repositoryProvider, DaggerAppComponent.this.contextProvider);
                // SectionViewModelFactory receives this subcomponent's unmemoized SectionCallback
                // factory, so nothing here caches the callback.
                sectionItemUseCaseProvider = new SectionViewModelFactory(applicationProvider, sectionItemRepositoryProvider);
                sectionItemFragmentProvider = InstanceFactory.create(sectionItemFragment);
                // From this line on, the bare name contextProvider inside this class means this
                // fragment-based provider.
                contextProvider = new SectionContextProvider(sectionItemFragmentProvider);
                layoutManagerProvider = new SectionLayoutProvider(contextProvider);

            }

            public final SectionItemFragment fragment;
            public  Provider<SplashViewModel> sectionItemViewModelProvider;
            public Provider<SectionViewModel> sectionItemUseCaseProvider;
            public  Provider<SectionCallback> sectionItemRepositoryProvider;
            public Provider<SectionItemFragment>  sectionItemFragmentProvider;
            public Provider<Context> contextProvider;
            public Provider<LinearLayoutManager> layoutManagerProvider;

            @Override
            public void inject(Object object) {
                SectionItemFragment instance = (SectionItemFragment) object;
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, createInjector());
                // This adapter is wired the same way as for HomeFragment, but it is stored in
                // adapter rather than blockAdapter.
                HomeBlockAdapter blockAdapter = new HomeBlockAdapter(fragment);
                ContextHolder contextHolder = new ContextHolder();
                contextHolder.context = activity;
                blockAdapter.displayConfig = contextHolder;
                blockAdapter.cricketAdapter = new CricketWidgetAdapter();
                // The field is adapter here, while HomeFragment uses blockAdapter.
                instance.adapter = blockAdapter;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(SplashViewModel.class, sectionItemViewModelProvider);
                viewModels.put(SectionViewModel.class, sectionItemUseCaseProvider);
                Map viewModelMap = viewModels.size() != 0 ? Collections.unmodifiableMap(viewModels) : Collections.emptyMap();
                // The factory covers SplashViewModel and SectionViewModel only.
                instance.viewModelFactory = new ViewModelFactory(viewModelMap);
                instance.layoutManagerProvider = layoutManagerProvider;

            }
        }


        /**
         * A null fragment throws NullPointerException, and a wrong type fails the cast with
         * ClassCastException.
         */
        public final class SectionItemFragmentSubcomponentFactory implements AndroidInjector.Factory {

            public SectionItemFragmentSubcomponentFactory(SplashActivityFactoryProvider factoryProvider){}

            @Override
            public AndroidInjector create(Object model) {
                SectionItemFragment instance = (SectionItemFragment) model;
                Objects.requireNonNull(instance);
                return new SectionItemFragmentSubcomponent(instance, null);
            }
        }

        /**
         * Injects a NewsTimelineFragment with a new TimelineAdapter and a two-entry view-model
         * factory. No fragment, context or layout providers are built.
         */
        public final class NewsTimelineFragmentSubcomponent implements AndroidInjector {

            public NewsTimelineFragmentSubcomponent(NewsTimelineFragment timelineFragment, SplashActivityFactoryProvider factoryProvider) {
                // Reads sharedDataProvider from the enclosing HomeActivity scope.
                newsTimelineViewModelProvider = new SplashViewModelProvider(applicationProvider, sharedDataProvider);
                // The NewsTimelineCallback provider is created per fragment subcomponent and
                // wrapped unless already wrapped. The same instance feeds the field and
                // NewsTimelineViewModelProvider.
                Provider provider = new NewsTimelineCallbackFactory(repositoryProvider);
                provider = DoubleCheck.provider(provider);
                newsTimelineRepositoryProvider = provider;
                // NewsTimelineViewModelProvider receives the memoized NewsTimelineCallback, so
                // every view model built here shares that one callback.
                newsTimelineUseCaseProvider = new NewsTimelineViewModelProvider(applicationProvider, provider);

            }

            public  Provider<SplashViewModel> newsTimelineViewModelProvider;
            public Provider<NewsTimelineViewModel> newsTimelineUseCaseProvider;
            public  Provider<NewsTimelineCallback> newsTimelineRepositoryProvider;

            @Override
            public void inject(Object object) {
                NewsTimelineFragment instance = (NewsTimelineFragment) object;
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, createInjector());
                // A fresh TimelineAdapter per injection, with no fragment or activity passed in.
                instance.adapter = new TimelineAdapter();
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(SplashViewModel.class, newsTimelineViewModelProvider);
                viewModels.put(NewsTimelineViewModel.class, newsTimelineUseCaseProvider);
                Map viewModelMap = viewModels.size() != 0 ? Collections.unmodifiableMap(viewModels) : Collections.emptyMap();
                instance.viewModelFactory = new ViewModelFactory(viewModelMap);

            }
        }


        /**
         * A null fragment throws NullPointerException, and a wrong type fails the cast with
         * ClassCastException.
         */
        public final class NewsTimelineFragmentSubcomponentFactory implements AndroidInjector.Factory {

            public NewsTimelineFragmentSubcomponentFactory(SplashActivityFactoryProvider factoryProvider){}

            @Override
            public AndroidInjector create(Object model) {
                NewsTimelineFragment instance = (NewsTimelineFragment) model;
                Objects.requireNonNull(instance);
                return new NewsTimelineFragmentSubcomponent(instance, null);
            }
        }

        /**
         * Sets only the injector. The constructor argument is not stored.
         */
        public final class SettingsFragmentSubcomponent implements AndroidInjector {

            public SettingsFragmentSubcomponent(SettingsFragment fragment) {

            }

            @Override
            public void inject(Object object) {
                SettingsFragment instance = (SettingsFragment) object;
                // createInjector is HomeActivitySubcomponent's method, so this fragment's children
                // resolve through the activity scope's map.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, createInjector());
            }
        }


        /**
         * A null fragment throws NullPointerException, and a wrong type fails the cast with
         * ClassCastException.
         */
        public final class SettingsFragmentSubcomponentFactory implements AndroidInjector.Factory {

            public SettingsFragmentSubcomponentFactory(SplashActivityFactoryProvider factoryProvider){}

            @Override
            public AndroidInjector create(Object model) {
                SettingsFragment instance = (SettingsFragment) model;
                Objects.requireNonNull(instance);
                return new SettingsFragmentSubcomponent(instance);
            }
        }
        /**
         * Sets only the injector. The constructor argument is not stored.
         */
        public final class SectionFragmentSubcomponent implements AndroidInjector {

            public SectionFragmentSubcomponent(SectionFragment fragment) {

            }

            @Override
            public void inject(Object object) {
                SectionFragment instance = (SectionFragment) object;
                // Like the settings fragment, this installs only the activity scope's dispatching
                // injector.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, createInjector());
            }
        }


        /**
         * A null fragment throws NullPointerException, and a wrong type fails the cast with
         * ClassCastException.
         */
        public final class SectionFragmentSubcomponentFactory implements AndroidInjector.Factory {

            public SectionFragmentSubcomponentFactory(SplashActivityFactoryProvider factoryProvider){}

            @Override
            public AndroidInjector create(Object model) {
                SectionFragment instance = (SectionFragment) model;
                Objects.requireNonNull(instance);
                return new SectionFragmentSubcomponent(instance);
            }
        }

        /**
         * Sets the injector and a FavoritesAdapter bound to the constructor's fragment. No
         * view-model factory is set.
         */
        public final class FavoriteFragmentSubcomponent implements AndroidInjector {

            public FavoriteFragmentSubcomponent(FavoriteFragment fragment, SplashActivityFactoryProvider factoryProvider) {
                this.fragment = fragment;
            }
            public final FavoriteFragment fragment;

            @Override
            public void inject(Object object) {
                FavoriteFragment instance = (FavoriteFragment) object;
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, createInjector());
                // Uses the constructor's fragment. The dispatching injector creates the
                // subcomponent with the same object it then passes to inject(), so both refer to
                // one fragment.
                instance.adapter = new FavoritesAdapter(this.fragment);
            }


        }


        /**
         * A null fragment throws NullPointerException, and a wrong type fails the cast with
         * ClassCastException.
         */
        public final class FavoriteFragmentSubcomponentFactory implements AndroidInjector.Factory {

            public FavoriteFragmentSubcomponentFactory(SplashActivityFactoryProvider factoryProvider){}

            @Override
            public AndroidInjector create(Object model) {
                FavoriteFragment instance = (FavoriteFragment) model;
                Objects.requireNonNull(instance);
                return new FavoriteFragmentSubcomponent(instance, null);
            }
        }


        public final class HindiNotificationFragmentSubcomponent implements AndroidInjector {

            public HindiNotificationFragmentSubcomponent(HindiNotificationFragment fragment) {

            }

            @Override
            public void inject(Object object) {
                HindiNotificationFragment instance = (HindiNotificationFragment) object;
            }
        }


        /**
         * A null fragment throws NullPointerException, and a wrong type fails the cast with
         * ClassCastException.
         */
        public final class HindiNotificationFragmentSubcomponentFactory implements AndroidInjector.Factory {

            public HindiNotificationFragmentSubcomponentFactory(SplashActivityFactoryProvider factoryProvider){}

            @Override
            public AndroidInjector create(Object model) {
                HindiNotificationFragment instance = (HindiNotificationFragment) model;
                Objects.requireNonNull(instance);
                return new HindiNotificationFragmentSubcomponent(instance);
            }
        }

        /**
         * Injects a NewsBriefFragment with SplashViewModel and SectionViewModel. It builds no
         * adapter or layout providers.
         */
        public final class NewsBriefFragmentSubcomponent implements AndroidInjector {

            public NewsBriefFragmentSubcomponent(NewsBriefFragment fragment, SplashActivityFactoryProvider factoryProvider) {
                newsBriefViewModelProvider = new SplashViewModelProvider(applicationProvider, sharedDataProvider);
                // Neither this class nor HomeActivitySubcomponent declares contextProvider, so the
                // name resolves to the component's application context provider. That is the same
                // one SectionItemFragmentSubcomponent names explicitly.
                newsBriefRepositoryProvider = new SectionCallbackFactory(repositoryProvider, contextProvider);
                // The SectionCallback factory is not wrapped in DoubleCheck, unlike the
                // activity-level callbacks.
                newsBriefUseCaseProvider = new SectionViewModelFactory(applicationProvider, newsBriefRepositoryProvider);

            }

            public  Provider<SplashViewModel> newsBriefViewModelProvider;
            public Provider<SectionViewModel> newsBriefUseCaseProvider;
            public  Provider<SectionCallback> newsBriefRepositoryProvider;

            @Override
            public void inject(Object object) {
                NewsBriefFragment instance = (NewsBriefFragment) object;
                // Installs the activity scope's map. No adapter or layout field is set afterwards.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, createInjector());
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(SplashViewModel.class, newsBriefViewModelProvider);
                viewModels.put(SectionViewModel.class, newsBriefUseCaseProvider);
                Map viewModelMap = viewModels.size() != 0 ? Collections.unmodifiableMap(viewModels) : Collections.emptyMap();
                instance.viewModelFactory = new ViewModelFactory(viewModelMap);
            }
        }


        /**
         * A null fragment throws NullPointerException, and a wrong type fails the cast with
         * ClassCastException.
         */
        public final class NewsBriefFragmentSubcomponentFactory implements AndroidInjector.Factory {

            public NewsBriefFragmentSubcomponentFactory(SplashActivityFactoryProvider factoryProvider){}

            @Override
            public AndroidInjector create(Object model) {
                NewsBriefFragment instance = (NewsBriefFragment) model;
                Objects.requireNonNull(instance);
                return new NewsBriefFragmentSubcomponent(instance, null);
            }
        }

        /**
         * The activity receives the same 14-entry map as its fragments.
         */
        @Override
        public void inject(Object object) {
            HomeActivity instance = (HomeActivity) object;
            // A new map is built on each injection. The fragment injectors build their own maps
            // when they run.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, createInjector());
        }


        /**
         * Builds a new map and injector on every call. Five activity and service entries plus nine
         * fragment entries give 14, which is the capacity requested. Fragment keys appear only in
         * activity-level maps, never in the component-level one.
         */
        public final DispatchingAndroidInjector<Object> createInjector() {
            Map factories = DaggerCollections.newLinkedHashMapWithExpectedSize(14);
            factories.put(SplashActivity.class, splashInjectorProvider);
            factories.put(HomeActivity.class, homeInjectorProvider);
            factories.put(StoryDetailActivity.class, storyDetailInjectorProvider);
            factories.put(FavouriteActivity.class, favouriteInjectorProvider);
            factories.put(ScoreFloatingWidgetService.class, scoreServiceInjectorProvider);
        // SsoInjectors.addTo puts its entries into this same map. A later put for an equal class
        // key replaces an earlier one.
        ssoInjectors.addTo(factories);
            factories.put(HomeFragment.class, homeFragmentInjectorProvider);
            factories.put(SearchFragment.class, searchFragmentInjectorProvider);
            factories.put(SectionItemFragment.class, sectionItemFragmentInjectorProvider);
            factories.put(NewsTimelineFragment.class, newsTimelineFragmentInjectorProvider);
            factories.put(SettingsFragment.class, settingsFragmentInjectorProvider);
            factories.put(SectionFragment.class, sectionFragmentInjectorProvider);
            factories.put(FavoriteFragment.class, favoriteFragmentInjectorProvider);
            factories.put(HindiNotificationFragment.class, hindiNotificationFragmentInjectorProvider);
            factories.put(NewsBriefFragment.class, newsBriefFragmentInjectorProvider);
            // These shell fragments receive a reference to this method rather than a built map, so
            // no nested map is built while this one is assembled.
            factories.put(com.jalbenia.hindinews.ui.section.fragment.BottomSectionFragment.class, ShellInjectors.bottomSection(this::createInjector));
            // selectState also receives the outer component, reached through the qualified this.
            factories.put(com.jalbenia.hindinews.ui.state.SelectStateFragment.class, ShellInjectors.selectState(DaggerAppComponent.this, this::createInjector));
            factories.put(com.jalbenia.hindinews.ui.exploreapps.ExploreAppsFragment.class, ShellInjectors.exploreApps(this::createInjector));
            // Only an unmodifiable view of the filled map goes to the dispatching injector.
            Map classKeyedFactories = factories.size() != 0 ? Collections.unmodifiableMap(factories) : Collections.emptyMap();
            // No string-keyed factories are registered at any level.
            Map stringKeyedFactories = Collections.emptyMap();
            // No string-keyed factories, so lookups go by class only.
            return DispatchingAndroidInjector_Factory.newInstance(classKeyedFactories, stringKeyedFactories);
        }

    }
    /**
     * Scope for a StoryDetailActivity. StoryDetailFragment is the only fragment type its injector
     * can handle.
     */
    public final class StoryDetailActivitySubcomponent implements AndroidInjector {

        /**
         * Reads repositoryProvider, so the component constructor must have finished before any
         * StoryDetailActivity is injected.
         */
        public StoryDetailActivitySubcomponent(StoryDetailActivity storyDetailActivity, SplashActivityFactoryProvider factoryProvider) {
            this.activity = storyDetailActivity;
            // The fragment factory provider receives this subcomponent before
            // storyDetailRepositoryProvider is assigned below. That field is read only when a
            // fragment subcomponent is built, after this constructor returns.
            this.storyDetailInjectorMapProvider = new StoryDetailFragmentFactoryProvider(this);
            // This AppConfigCallback provider is created once per activity and wrapped unless
            // already wrapped. Every StoryDetailFragment subcomponent of this activity shares it.
            Provider provider = new AppConfigCallbackFactory(repositoryProvider);
            this.storyDetailRepositoryProvider = DoubleCheck.provider(provider);
        }

        public final StoryDetailActivity activity;

        /**
         * Memoized per activity. It backs SplashViewModel in each StoryDetailFragment subcomponent
         * of this activity.
         */
        public Provider<AppConfigCallback> storyDetailRepositoryProvider;
        /**
         * Registered under StoryDetailFragment in this scope's createInjector.
         */
        public Provider<?> storyDetailInjectorMapProvider;

        /**
         * Injects a StoryDetailFragment. It sets a StoryDetailAdapter, SplashViewModel and
         * PhotoDetailViewModel, and a layout provider.
         */
        public final class StoryDetailFragmentSubcomponent implements AndroidInjector {

            public StoryDetailFragmentSubcomponent(StoryDetailFragment storyDetailFragment, SplashActivityFactoryProvider factoryProvider) {
                this.fragment = storyDetailFragment;
                // SplashViewModel here is backed by the activity's shared AppConfigCallback
                // provider.
                storyDetailViewModelProvider = new SplashViewModelProvider(applicationProvider, storyDetailRepositoryProvider);
                Provider provider = new StoryCallbackFactory(repositoryProvider);
                // The StoryCallback provider is memoized per fragment subcomponent and passed to
                // PhotoDetailViewModelFactory below.
                storyDetailRepositoryProviderFragment = DoubleCheck.provider(provider);
                // The story and photo-detail callback providers are created per fragment
                // subcomponent and each is wrapped once. The wrapped photo provider is used both
                // as storyDetailUseCaseProvider and inside PhotoDetailViewModelFactory.
                Provider photoDetailProvider = new PhotoDetailCallbackFactory(repositoryProvider);
                photoDetailProvider = DoubleCheck.provider(photoDetailProvider);
                storyDetailUseCaseProvider = photoDetailProvider;
                // Example of the sharing: a get() on storyDetailUseCaseProvider and one made
                // inside PhotoDetailViewModelFactory return the same memoized PhotoDetailCallback.
                storyDetailCommentsProvider = new PhotoDetailViewModelFactory(applicationProvider, storyDetailRepositoryProviderFragment, photoDetailProvider);
                // The context and layout providers come from the constructor's fragment.
                storyDetailFragmentProvider = InstanceFactory.create(storyDetailFragment);
                // Uses ContextProvider and ListLayoutProvider, not the Home, Search or Section
                // variants.
                contextProvider = new ContextProvider(storyDetailFragmentProvider);
                layoutManagerProvider = new ListLayoutProvider(contextProvider);
            }

            public final StoryDetailFragment fragment;
            public  Provider<SplashViewModel> storyDetailViewModelProvider;
            public Provider<PhotoDetailViewModel> storyDetailCommentsProvider;
            public  Provider<StoryCallback> storyDetailRepositoryProviderFragment;
            public Provider<PhotoDetailCallback>  storyDetailUseCaseProvider;
            public Provider<StoryDetailFragment>  storyDetailFragmentProvider;
            public Provider<Context> contextProvider;
            public Provider<LinearLayoutManager> layoutManagerProvider;


            @Override
            public void inject(Object object) {
                StoryDetailFragment instance = (StoryDetailFragment) object;
                // Installs this activity scope's map, so nested fragments can only be story-detail
                // fragments or the application-level types.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, createInjector());
                // The adapter takes the enclosing activity. Its listener and callback both point
                // at the constructor's fragment, so inject() should receive that same fragment.
                StoryDetailAdapter adapter = new StoryDetailAdapter(activity);
                // Both listener fields point at the constructor's fragment.
                adapter.navigationListener = fragment;
                adapter.linkListener = fragment;
                instance.storyDetailAdapter = adapter;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(SplashViewModel.class, storyDetailViewModelProvider);
                viewModels.put(PhotoDetailViewModel.class, storyDetailCommentsProvider);
                Map viewModelMap = viewModels.size() != 0 ? Collections.unmodifiableMap(viewModels) : Collections.emptyMap();
                instance.viewModelFactory = new ViewModelFactory(viewModelMap);
                // The layout provider goes into linearLayoutManagerProvider, a different field
                // name from the layoutManagerProvider the other fragments use.
                instance.linearLayoutManagerProvider = layoutManagerProvider;

            }
        }


        /**
         * A null fragment throws NullPointerException, and a wrong type fails the cast with
         * ClassCastException.
         */
        public final class StoryDetailFragmentSubcomponentFactory implements AndroidInjector.Factory {

            public StoryDetailFragmentSubcomponentFactory(SplashActivityFactoryProvider factoryProvider){}

            @Override
            public AndroidInjector create(Object model) {
                StoryDetailFragment instance = (StoryDetailFragment) model;
                Objects.requireNonNull(instance);
                return new StoryDetailFragmentSubcomponent(instance, null);
            }
        }

        @Override
        public void inject(Object object) {
            StoryDetailActivity instance = (StoryDetailActivity) object;
            // A new map is built on each injection. It comes from this scope's createInjector, not
            // the home one.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, createInjector());
        }


        /**
         * Five activity and service entries plus StoryDetailFragment give 6. HomeFragment and the
         * other home fragments have no entry, so they cannot be injected through this map.
         */
        public final DispatchingAndroidInjector<Object> createInjector() {
            // Capacity 6 for the five shared entries plus StoryDetailFragment.
            Map factories = DaggerCollections.newLinkedHashMapWithExpectedSize(6);
            factories.put(SplashActivity.class, splashInjectorProvider);
            factories.put(HomeActivity.class, homeInjectorProvider);
            factories.put(StoryDetailActivity.class, storyDetailInjectorProvider);
            factories.put(FavouriteActivity.class, favouriteInjectorProvider);
            factories.put(ScoreFloatingWidgetService.class, scoreServiceInjectorProvider);
        // Sign-in entries go in between the shared and fragment entries. A later put with an equal
        // key would replace one of them.
        ssoInjectors.addTo(factories);
            // The only fragment key in this scope. Any other fragment class has no factory in this
            // map.
            factories.put(StoryDetailFragment.class, storyDetailInjectorMapProvider);
            Map classKeyedFactories = factories.size() != 0 ? Collections.unmodifiableMap(factories) : Collections.emptyMap();
            Map stringKeyedFactories = Collections.emptyMap();
            return DispatchingAndroidInjector_Factory.newInstance(classKeyedFactories, stringKeyedFactories);
        }

    }

    /**
     * Builds a StoryDetailActivitySubcomponent per activity. A null activity throws
     * NullPointerException.
     */
    public final class StoryDetailActivitySubcomponentFactory implements AndroidInjector.Factory {

        /**
         * The argument is discarded. create() builds everything it needs.
         */
        public StoryDetailActivitySubcomponentFactory(SplashActivityFactoryProvider factoryProvider){}

        @Override
        public AndroidInjector create(Object model) {
            // A wrong type fails the cast with ClassCastException before the null check runs.
            StoryDetailActivity instance = (StoryDetailActivity) model;
            Objects.requireNonNull(instance);
            return new StoryDetailActivitySubcomponent(instance, null);
        }
    }


    /**
     * Mirrors HomeActivitySubcomponent field for field. Inner classes here resolve activity and
     * createInjector to this FavouriteActivity scope. A change to the fragment wiring in one
     * activity scope needs the same change in the other.
     */
    public final class FavouriteActivitySubcomponent implements AndroidInjector {

        /**
         * Each FavouriteActivity gets its own fragment factory providers, built with this
         * subcomponent, so the fragment subcomponents below see this scope's activity and
         * callbacks.
         */
        public FavouriteActivitySubcomponent(FavouriteActivity favouriteActivity, SplashActivityFactoryProvider factoryProvider) {
            this.activity = favouriteActivity;
            this.homeFragmentInjectorProvider = new FavouriteActivityHomeFragmentFactoryProvider(this);
            this.searchFragmentInjectorProvider = new FavouriteActivitySearchFragmentFactoryProvider(this);
            this.sectionItemFragmentInjectorProvider = new FavouriteActivitySectionItemFragmentFactoryProvider(this);
            this.newsTimelineFragmentInjectorProvider = new FavouriteActivityNewsTimelineFragmentFactoryProvider(this);
            this.settingsFragmentInjectorProvider = new FavouriteActivitySettingsFragmentFactoryProvider(this);
            this.sectionFragmentInjectorProvider = new FavouriteActivitySectionFragmentFactoryProvider(this);
            this.favoriteFragmentInjectorProvider = new FavouriteActivityFavoriteFragmentFactoryProvider(this);
            this.hindiNotificationFragmentInjectorProvider = new FavouriteActivityNotificationFragmentFactoryProvider(this);
            this.newsBriefFragmentInjectorProvider = new FavouriteActivityNewsBriefFragmentFactoryProvider(this);
            // This scope has its own AppConfigCallback and HomeCallback providers, wrapped unless
            // already wrapped. They are not shared with any HomeActivity scope.
            Provider provider = new AppConfigCallbackFactory(repositoryProvider);
            this.sharedDataProvider = DoubleCheck.provider(provider);
            Provider callbackProvider = new HomeCallbackFactory(repositoryProvider);
            this.favoriteRepositoryProvider = DoubleCheck.provider(callbackProvider);
        }

        /**
         * The FavouriteActivity that the adapters' ContextHolder objects receive.
         */
        public final FavouriteActivity activity;
        public Provider<?> homeFragmentInjectorProvider;
        public Provider<?> searchFragmentInjectorProvider;
        public Provider<?> sectionItemFragmentInjectorProvider;
        public Provider<?> newsTimelineFragmentInjectorProvider;
        public Provider<?> settingsFragmentInjectorProvider;
        public Provider<?> sectionFragmentInjectorProvider;
        public Provider<?> favoriteFragmentInjectorProvider;
        public Provider<?> hindiNotificationFragmentInjectorProvider;
        public Provider<?> newsBriefFragmentInjectorProvider;
        /**
         * Memoized AppConfigCallback for this favourite scope. It backs SplashViewModel in every
         * fragment subcomponent here.
         */
        public Provider<AppConfigCallback> sharedDataProvider;
        public Provider<HomeCallback> favoriteRepositoryProvider;


        /**
         * Same wiring as the home scope's NewsBriefFragmentSubcomponent: two view models and no
         * adapter.
         */
        public final class NewsBriefFragmentSubcomponent implements AndroidInjector {

            public NewsBriefFragmentSubcomponent(NewsBriefFragment fragment, SplashActivityFactoryProvider factoryProvider) {
                newsBriefViewModelProvider = new SplashViewModelProvider(applicationProvider, sharedDataProvider);
                // contextProvider is declared neither here nor in FavouriteActivitySubcomponent,
                // so it is the component's application context provider.
                newsBriefRepositoryProvider = new SectionCallbackFactory(repositoryProvider, contextProvider);
                newsBriefUseCaseProvider = new SectionViewModelFactory(applicationProvider, newsBriefRepositoryProvider);
            }

            public  Provider<SplashViewModel> newsBriefViewModelProvider;
            public Provider<SectionViewModel> newsBriefUseCaseProvider;
            public  Provider<SectionCallback> newsBriefRepositoryProvider;

            @Override
            public void inject(Object object) {
                NewsBriefFragment instance = (NewsBriefFragment) object;
                // createInjector here is FavouriteActivitySubcomponent's, so this fragment gets
                // the favourite scope's map.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, createInjector());
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(SplashViewModel.class, newsBriefViewModelProvider);
                viewModels.put(SectionViewModel.class, newsBriefUseCaseProvider);
                Map viewModelMap = viewModels.size() != 0 ? Collections.unmodifiableMap(viewModels) : Collections.emptyMap();
                instance.viewModelFactory = new ViewModelFactory(viewModelMap);
            }
        }


        public final class NewsBriefFragmentSubcomponentFactory implements AndroidInjector.Factory {

            public NewsBriefFragmentSubcomponentFactory(SplashActivityFactoryProvider factoryProvider){}

            @Override
            public AndroidInjector create(Object model) {
                NewsBriefFragment instance = (NewsBriefFragment) model;
                Objects.requireNonNull(instance);
                return new NewsBriefFragmentSubcomponent(instance, null);
            }
        }


        public final class HindiNotificationFragmentSubcomponent implements AndroidInjector {

            public HindiNotificationFragmentSubcomponent(HindiNotificationFragment fragment) {

            }

            @Override
            public void inject(Object object) {
                HindiNotificationFragment instance = (HindiNotificationFragment) object;
            }
        }


        /**
         * A null fragment throws NullPointerException, and a wrong type fails the cast with
         * ClassCastException.
         */
        public final class HindiNotificationFragmentSubcomponentFactory implements AndroidInjector.Factory {

            public HindiNotificationFragmentSubcomponentFactory(SplashActivityFactoryProvider factoryProvider){}

            @Override
            public AndroidInjector create(Object model) {
                HindiNotificationFragment instance = (HindiNotificationFragment) model;
                Objects.requireNonNull(instance);
                return new HindiNotificationFragmentSubcomponent(instance);
            }
        }


        public final class FavoriteFragmentSubcomponent implements AndroidInjector {

            public FavoriteFragmentSubcomponent(FavoriteFragment fragment, SplashActivityFactoryProvider factoryProvider) {
                this.fragment = fragment;
            }
            public final FavoriteFragment fragment;

            @Override
            public void inject(Object object) {
                FavoriteFragment instance = (FavoriteFragment) object;
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, createInjector());
                // Uses the constructor's fragment, which is the same object the dispatching
                // injector passes to inject().
                instance.adapter = new FavoritesAdapter(this.fragment);
            }


        }


        public final class FavoriteFragmentSubcomponentFactory implements AndroidInjector.Factory {

            public FavoriteFragmentSubcomponentFactory(SplashActivityFactoryProvider factoryProvider){}

            @Override
            public AndroidInjector create(Object model) {
                FavoriteFragment instance = (FavoriteFragment) model;
                Objects.requireNonNull(instance);
                return new FavoriteFragmentSubcomponent(instance, null);
            }
        }


        public final class SectionFragmentSubcomponent implements AndroidInjector {

            public SectionFragmentSubcomponent(SectionFragment fragment) {

            }

            @Override
            public void inject(Object object) {
                SectionFragment instance = (SectionFragment) object;
                // Installs the favourite scope's map and nothing else.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, createInjector());
            }
        }


        public final class SectionFragmentSubcomponentFactory implements AndroidInjector.Factory {

            public SectionFragmentSubcomponentFactory(SplashActivityFactoryProvider factoryProvider){}

            @Override
            public AndroidInjector create(Object model) {
                SectionFragment instance = (SectionFragment) model;
                Objects.requireNonNull(instance);
                return new SectionFragmentSubcomponent(instance);
            }
        }


        public final class SettingsFragmentSubcomponent implements AndroidInjector {

            public SettingsFragmentSubcomponent(SettingsFragment fragment) {

            }

            @Override
            public void inject(Object object) {
                SettingsFragment instance = (SettingsFragment) object;
                // Installs the favourite scope's map and nothing else.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, createInjector());
            }
        }


        public final class SettingsFragmentSubcomponentFactory implements AndroidInjector.Factory {

            public SettingsFragmentSubcomponentFactory(SplashActivityFactoryProvider factoryProvider){}

            @Override
            public AndroidInjector create(Object model) {
                SettingsFragment instance = (SettingsFragment) model;
                Objects.requireNonNull(instance);
                return new SettingsFragmentSubcomponent(instance);
            }
        }


        public final class NewsTimelineFragmentSubcomponent implements AndroidInjector {

            public NewsTimelineFragmentSubcomponent(NewsTimelineFragment timelineFragment, SplashActivityFactoryProvider factoryProvider) {
                newsTimelineViewModelProvider = new SplashViewModelProvider(applicationProvider, sharedDataProvider);
                Provider provider = new NewsTimelineCallbackFactory(repositoryProvider);
                provider = DoubleCheck.provider(provider);
                newsTimelineRepositoryProvider = provider;
                // The memoized NewsTimelineCallback is shared by the field and the view-model
                // provider, as in the home scope.
                newsTimelineUseCaseProvider = new NewsTimelineViewModelProvider(applicationProvider, provider);

            }

            public  Provider<SplashViewModel> newsTimelineViewModelProvider;
            public Provider<NewsTimelineViewModel> newsTimelineUseCaseProvider;
            public  Provider<NewsTimelineCallback> newsTimelineRepositoryProvider;

            @Override
            public void inject(Object object) {
                NewsTimelineFragment instance = (NewsTimelineFragment) object;
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, createInjector());
                // A fresh TimelineAdapter per injection, with no fragment or activity passed in.
                instance.adapter = new TimelineAdapter();
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(SplashViewModel.class, newsTimelineViewModelProvider);
                viewModels.put(NewsTimelineViewModel.class, newsTimelineUseCaseProvider);
                Map viewModelMap = viewModels.size() != 0 ? Collections.unmodifiableMap(viewModels) : Collections.emptyMap();
                instance.viewModelFactory = new ViewModelFactory(viewModelMap);

            }
        }


        public final class NewsTimelineFragmentSubcomponentFactory implements AndroidInjector.Factory {

            public NewsTimelineFragmentSubcomponentFactory(SplashActivityFactoryProvider factoryProvider){}

            @Override
            public AndroidInjector create(Object model) {
                NewsTimelineFragment instance = (NewsTimelineFragment) model;
                Objects.requireNonNull(instance);
                return new NewsTimelineFragmentSubcomponent(instance, null);
            }
        }


        public final class SectionItemFragmentSubcomponent implements AndroidInjector {

            public SectionItemFragmentSubcomponent(SectionItemFragment sectionItemFragment, SplashActivityFactoryProvider factoryProvider) {
                this.fragment = sectionItemFragment;
                sectionItemViewModelProvider = new SplashViewModelProvider(applicationProvider, sharedDataProvider);
                // The qualifier selects the application context, because this class's own
                // contextProvider field is assigned just below and is still null here.
                sectionItemRepositoryProvider = new SectionCallbackFactory(repositoryProvider, DaggerAppComponent.this.contextProvider);
                sectionItemUseCaseProvider = new SectionViewModelFactory(applicationProvider, sectionItemRepositoryProvider);
                sectionItemFragmentProvider = InstanceFactory.create(sectionItemFragment);
                // From here on, the bare name contextProvider in this class means this
                // fragment-based provider.
                contextProvider = new SectionContextProvider(sectionItemFragmentProvider);
                layoutManagerProvider = new SectionLayoutProvider(contextProvider);

            }

            public final SectionItemFragment fragment;
            public  Provider<SplashViewModel> sectionItemViewModelProvider;
            public Provider<SectionViewModel> sectionItemUseCaseProvider;
            public  Provider<SectionCallback> sectionItemRepositoryProvider;
            public Provider<SectionItemFragment>  sectionItemFragmentProvider;
            public Provider<Context> contextProvider;
            public Provider<LinearLayoutManager> layoutManagerProvider;

            @Override
            public void inject(Object object) {
                SectionItemFragment instance = (SectionItemFragment) object;
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, createInjector());
                // The adapter's ContextHolder gets the enclosing FavouriteActivity.
                HomeBlockAdapter blockAdapter = new HomeBlockAdapter(fragment);
                ContextHolder contextHolder = new ContextHolder();
                contextHolder.context = activity;
                blockAdapter.displayConfig = contextHolder;
                blockAdapter.cricketAdapter = new CricketWidgetAdapter();
                instance.adapter = blockAdapter;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(SplashViewModel.class, sectionItemViewModelProvider);
                viewModels.put(SectionViewModel.class, sectionItemUseCaseProvider);
                Map viewModelMap = viewModels.size() != 0 ? Collections.unmodifiableMap(viewModels) : Collections.emptyMap();
                instance.viewModelFactory = new ViewModelFactory(viewModelMap);
                instance.layoutManagerProvider = layoutManagerProvider;

            }
        }


        public final class SectionItemFragmentSubcomponentFactory implements AndroidInjector.Factory {

            public SectionItemFragmentSubcomponentFactory(SplashActivityFactoryProvider factoryProvider){}

            @Override
            public AndroidInjector create(Object model) {
                SectionItemFragment instance = (SectionItemFragment) model;
                Objects.requireNonNull(instance);
                return new SectionItemFragmentSubcomponent(instance, null);
            }
        }

        public final class SearchFragmentSubcomponent implements AndroidInjector {

            public SearchFragmentSubcomponent(SearchFragment searchFragment, SplashActivityFactoryProvider factoryProvider) {
                this.fragment = searchFragment;
                searchViewModelProvider = new SplashViewModelProvider(applicationProvider, sharedDataProvider);
                Provider provider = new HomeScreenCallbackFactory(repositoryProvider);
                provider = DoubleCheck.provider(provider);
                searchRepositoryProvider = provider;
                searchUseCaseProvider = new SearchViewModelProvider(applicationProvider, provider);
                // The context and layout providers come from the constructor's fragment.
                searchFragmentProvider = InstanceFactory.create(searchFragment);
                contextProvider = new SearchContextProvider(searchFragmentProvider);
                layoutManagerProvider = new SearchLayoutProvider(contextProvider);

            }

            public final SearchFragment fragment;
            public  Provider<SplashViewModel> searchViewModelProvider;
            public Provider<SearchViewModel> searchUseCaseProvider;
            public  Provider<HomeScreenCallback> searchRepositoryProvider;
            public Provider<SearchFragment>  searchFragmentProvider;
            public Provider<Context> contextProvider;
            public Provider<LinearLayoutManager> layoutManagerProvider;

            @Override
            public void inject(Object object) {
                SearchFragment instance = (SearchFragment) object;
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, createInjector());
                // Both adapter arguments are the constructor's fragment.
                SearchAdapter adapter = new SearchAdapter(fragment, fragment);
                ContextHolder contextHolder = new ContextHolder();
                // The tracker holds the enclosing FavouriteActivity.
                contextHolder.context = activity;
                adapter.tracker = contextHolder;
                instance.adapter = adapter;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(SplashViewModel.class, searchViewModelProvider);
                viewModels.put(SearchViewModel.class, searchUseCaseProvider);
                Map viewModelMap = viewModels.size() != 0 ? Collections.unmodifiableMap(viewModels) : Collections.emptyMap();
                instance.viewModelFactory = new ViewModelFactory(viewModelMap);
                instance.layoutManagerProvider = layoutManagerProvider;

            }
        }


        public final class SearchFragmentSubcomponentFactory implements AndroidInjector.Factory {

            public SearchFragmentSubcomponentFactory(SplashActivityFactoryProvider factoryProvider){}

            @Override
            public AndroidInjector create(Object model) {
                SearchFragment instance = (SearchFragment) model;
                Objects.requireNonNull(instance);
                return new SearchFragmentSubcomponent(instance, null);
            }
        }

        public final class HomeFragmentSubcomponent implements AndroidInjector {

            public HomeFragmentSubcomponent(HomeFragment homeFragment, SplashActivityFactoryProvider factoryProvider) {
                this.fragment = homeFragment;
                homeViewModelProvider = new SplashViewModelProvider(applicationProvider, sharedDataProvider);
                homeRepositoryProvider = new CricketMatchesCallbackFactory(repositoryProvider);
                homeUseCaseProvider = new HomeViewModelProvider(applicationProvider, favoriteRepositoryProvider, homeRepositoryProvider);
                homeFragmentProvider = InstanceFactory.create(homeFragment);
                // The context and layout providers come from the constructor's fragment, as in the
                // home scope.
                contextProvider = new HomeContextProvider(homeFragmentProvider);
                layoutManagerProvider = new HomeLayoutProvider(contextProvider);
            }

            public final HomeFragment fragment;
            public  Provider<SplashViewModel> homeViewModelProvider;
            public Provider<HomeViewModel> homeUseCaseProvider;
            public  Provider<CricketMatchesCallback> homeRepositoryProvider;
            public Provider<HomeFragment>  homeFragmentProvider;
            public Provider<Context> contextProvider;
            public Provider<LinearLayoutManager> layoutManagerProvider;

            @Override
            public void inject(Object object) {
                HomeFragment instance = (HomeFragment) object;
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, createInjector());
                // The adapter is bound to the constructor's fragment and to the enclosing
                // FavouriteActivity.
                HomeBlockAdapter blockAdapter = new HomeBlockAdapter(fragment);
                ContextHolder contextHolder = new ContextHolder();
                contextHolder.context = activity;
                blockAdapter.displayConfig = contextHolder;
                blockAdapter.cricketAdapter = new CricketWidgetAdapter();
                instance.blockAdapter = blockAdapter;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(SplashViewModel.class, homeViewModelProvider);
                viewModels.put(HomeViewModel.class, homeUseCaseProvider);
                Map viewModelMap = viewModels.size() != 0 ? Collections.unmodifiableMap(viewModels) : Collections.emptyMap();
                instance.viewModelFactory = new ViewModelFactory(viewModelMap);
                // The default layout manager is built at injection time from the constructor's
                // fragment context.
                instance.defaultLayoutManager = HomeLayoutProvider.provideLinearLayoutManager(HomeContextProvider.provideHomeContext(fragment));
                instance.layoutManagerProvider = layoutManagerProvider;
            }
        }


        public final class HomeFragmentSubcomponentFactory implements AndroidInjector.Factory {

            public HomeFragmentSubcomponentFactory(SplashActivityFactoryProvider factoryProvider){}

            @Override
            public AndroidInjector create(Object model) {
                HomeFragment instance = (HomeFragment) model;
                Objects.requireNonNull(instance);
                return new HomeFragmentSubcomponent(instance, null);
            }
        }



        @Override
        public void inject(Object object) {
            FavouriteActivity instance = (FavouriteActivity) object;
            // A new favourite-scope map is built on each injection.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, createInjector());
        }


        /**
         * Same 14 entries as the HomeActivity map: five activity and service entries plus nine
         * fragment entries. The fragment factories here belong to this FavouriteActivity scope.
         */
        public final DispatchingAndroidInjector<Object> createInjector() {
            Map factories = DaggerCollections.newLinkedHashMapWithExpectedSize(14);
            factories.put(SplashActivity.class, splashInjectorProvider);
            factories.put(HomeActivity.class, homeInjectorProvider);
            factories.put(StoryDetailActivity.class, storyDetailInjectorProvider);
            factories.put(FavouriteActivity.class, favouriteInjectorProvider);
            factories.put(ScoreFloatingWidgetService.class, scoreServiceInjectorProvider);
        // Sign-in entries go between the shared and fragment entries. A later put with an equal
        // key replaces an earlier one.
        ssoInjectors.addTo(factories);
            factories.put(HomeFragment.class, homeFragmentInjectorProvider);
            factories.put(SearchFragment.class, searchFragmentInjectorProvider);
            factories.put(SectionItemFragment.class, sectionItemFragmentInjectorProvider);
            factories.put(NewsTimelineFragment.class, newsTimelineFragmentInjectorProvider);
            factories.put(SettingsFragment.class, settingsFragmentInjectorProvider);
            factories.put(SectionFragment.class, sectionFragmentInjectorProvider);
            factories.put(FavoriteFragment.class, favoriteFragmentInjectorProvider);
            factories.put(HindiNotificationFragment.class, hindiNotificationFragmentInjectorProvider);
            factories.put(NewsBriefFragment.class, newsBriefFragmentInjectorProvider);
            Map classKeyedFactories = factories.size() != 0 ? Collections.unmodifiableMap(factories) : Collections.emptyMap();
            Map stringKeyedFactories = Collections.emptyMap();
            return DispatchingAndroidInjector_Factory.newInstance(classKeyedFactories, stringKeyedFactories);
        }

    }


    /**
     * Builds a FavouriteActivitySubcomponent per activity. A null activity throws
     * NullPointerException.
     */
    public final class FavouriteActivitySubcomponentFactory implements AndroidInjector.Factory {

        /**
         * The argument is discarded. create() builds everything it needs.
         */
        public FavouriteActivitySubcomponentFactory(SplashActivityFactoryProvider factoryProvider){}

        @Override
        public AndroidInjector create(Object model) {
            FavouriteActivity instance = (FavouriteActivity) model;
            Objects.requireNonNull(instance);
            return new FavouriteActivitySubcomponent(instance, null);
        }
    }


    /**
     * Injects only scoreRepository into the score widget service.
     */
    public final class ScoreFloatingWidgetSubcomponent implements AndroidInjector {

        public ScoreFloatingWidgetSubcomponent(ScoreFloatingWidgetService service) {
        }

        @Override
        public void inject(Object object) {
            // A non-ScoreFloatingWidgetService argument fails this cast with ClassCastException.
            ScoreFloatingWidgetService instance = (ScoreFloatingWidgetService) object;
            // get() runs at injection time, so the component constructor must already have
            // finished. Every injection creates a new CricketMatchesCallback.
            instance.scoreRepository = new CricketMatchesCallback(repositoryProvider.get());
        }

    }

    /**
     * Builds a ScoreFloatingWidgetSubcomponent per service instance. A null service throws
     * NullPointerException.
     */
    public final class ScoreFloatingWidgetSubcomponentFactory implements AndroidInjector.Factory {

        /**
         * The argument is discarded. create() builds everything it needs.
         */
        public ScoreFloatingWidgetSubcomponentFactory(SplashActivityFactoryProvider factoryProvider){}

        @Override
        public AndroidInjector create(Object model) {
            ScoreFloatingWidgetService instance = (ScoreFloatingWidgetService) model;
            Objects.requireNonNull(instance);
            return new ScoreFloatingWidgetSubcomponent(instance);
        }
    }

    /**
     * Application-level injector. Its map holds only activities and the service, so fragments are
     * injected through their activity's map instead.
     */
    @Override
    public void inject(AppController object) {
        // Builds a new map on every call and sets it on the application. A second call would
        // install a separate injector.
        DaggerApplication_MembersInjector.injectAndroidInjector(object, createInjector());
    }

    public final DispatchingAndroidInjector<Object> createInjector() {
        // Capacity 5 for the five entries below.
        Map factories = DaggerCollections.newLinkedHashMapWithExpectedSize(5);
        factories.put(SplashActivity.class, splashInjectorProvider);
        factories.put(HomeActivity.class, homeInjectorProvider);
        factories.put(StoryDetailActivity.class, storyDetailInjectorProvider);
        factories.put(FavouriteActivity.class, favouriteInjectorProvider);
        factories.put(ScoreFloatingWidgetService.class, scoreServiceInjectorProvider);
        // The remaining activities and services get their factory providers from helper classes,
        // each of which receives this component.
        factories.put(com.jalbenia.hindinews.ui.topicTags.TopicTagsActivity.class, StoryListInjectors.topicTags(this));
        factories.put(com.jalbenia.hindinews.ui.rfu.RfuListingActivity.class, StoryListInjectors.rfu(this));
        factories.put(com.jalbenia.hindinews.ui.state.StateActivity.class, ShellInjectors.stateActivity(this));
        factories.put(com.jalbenia.hindinews.ui.relatedstories.RelatedStoriesDetailActivity.class, StoryExtrasInjectors.relatedStories(this));
        factories.put(com.jalbenia.hindinews.ui.storydetail.exp2.Exp2StoryDetailActivity.class, StoryExtrasInjectors.exp2StoryDetail(this));
        // CricketInjectors' injectors read repositoryProvider only when they run, not while this
        // map is built.
        factories.put(StickyNotificationWidgetService.class, CricketInjectors.stickyService(this));
        factories.put(NativeCricketActivity.class, CricketInjectors.nativeCricketActivity(this));
        // Sign-in entries are added last. An equal class key already in the map would be replaced
        // by them.
        ssoInjectors.addTo(factories);
        Map classKeyedFactories = factories.size() != 0 ? Collections.unmodifiableMap(factories) : Collections.emptyMap();
        Map stringKeyedFactories = Collections.emptyMap();
        // No string-keyed factories, so lookups go by class only.
        return DispatchingAndroidInjector_Factory.newInstance(classKeyedFactories, stringKeyedFactories);
    }

    /**
     * Builds the network chain in dependency order: application, application context, cache
     * directory, cache, OkHttp client, Retrofit, ApiService. Each step takes the provider built
     * before it.
     */
    @SuppressWarnings("unchecked")
    public DaggerAppComponent(Application applicationParam, SplashActivityFactoryProvider factoryProvider) {
        // The application is wrapped as given, without the DoubleCheck wrapping the later providers
        // receive.
        Provider<Application> applicationInstance = InstanceFactory.create(applicationParam);
        // The application provider is assigned first. The context step below and every view-model
        // provider in the subcomponents read it.
        this.applicationProvider = applicationInstance;
        // The application context comes from the application provider. Everything after this line
        // builds on it.
        Provider appContextProvider = new ApplicationContextProvider(applicationInstance);
        // DoubleCheck.provider keeps a provider from being wrapped twice. The same pattern repeats
        // for each step below.
        appContextProvider = DoubleCheck.provider(appContextProvider);
        this.contextProvider = appContextProvider;
        // The cache directory comes from the memoized context.
        Provider cacheDirProvider = new CacheDirProvider(appContextProvider);
        cacheDirProvider = DoubleCheck.provider(cacheDirProvider);
        this.fileProvider = cacheDirProvider;
        // The HTTP cache comes from the memoized cache directory. The client step below reads it
        // through clientProvider.
        Provider cacheProvider = new CacheProvider(cacheDirProvider);
        this.clientProvider = DoubleCheck.provider(cacheProvider);
        // Wrapping the shared factory instance gives this component its own memoized interceptor.
        this.interceptorProvider = DoubleCheck.provider(LoggingLevelProvider.InstanceHolder.INSTANCE);
        // This reads the contextProvider and clientProvider fields rather than locals, so both
        // must be assigned above this line.
        Provider okHttpClientProvider = new OkHttpClientProvider(contextProvider, clientProvider, this.interceptorProvider);
        okHttpClientProvider = DoubleCheck.provider(okHttpClientProvider);
        this.retrofitProvider = okHttpClientProvider;
        // Retrofit comes from the memoized client. The client's get() runs on the first Retrofit
        // request, not here.
        Provider retrofitInstanceProvider = new RetrofitProvider(okHttpClientProvider);
        retrofitInstanceProvider = DoubleCheck.provider(retrofitInstanceProvider);
        this.apiServiceProvider = retrofitInstanceProvider;
        // ApiService comes from the memoized Retrofit. Nothing in the chain is built until the
        // first get() call.
        Provider serviceProvider = new ApiServiceProvider(retrofitInstanceProvider);
        // repositoryProvider is the last field set. Every subcomponent and the score widget build
        // their callbacks from it.
        this.repositoryProvider = DoubleCheck.provider(serviceProvider);
        // AppRepository receives the provider, not a resolved ApiService, so building it here
        // doesn't start the network chain.
        this.repository = new data.AppRepository(repositoryProvider);
    }
}
