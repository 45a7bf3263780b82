/*
 * Injects the topic tags and RFU listing activities: each gets the component's general injector
 * and a one-entry view-model factory from StoryExtrasInjectors.factory, whose creator wraps a
 * freshly fetched ApiService in its own repository.
 */
package app.di.component;

import com.jalbenia.hindinews.ui.rfu.RfuListingActivity;
import com.jalbenia.hindinews.ui.topicTags.TopicTagsActivity;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import repository.RfuRepository;
import repository.TopicTagsRepository;
import viewmodels.RfuViewModel;
import viewmodels.TopicTagsViewModel;

/**
 * The injectors of the story list screens (topic tags, RFU / similar stories), in the form of the
 * component's other activity subcomponents: each gets the component's injector and a view-model
 * factory that knows its own view model. DaggerAppComponent lists them in its injector map.
 */
public final class StoryListInjectors {

    private StoryListInjectors() {
    }

    public static Provider<AndroidInjector.Factory<?>> topicTags(DaggerAppComponent component) {
        return () -> (AndroidInjector.Factory<TopicTagsActivity>) activity -> instance -> {
            // createInjector() is called anew for each injected activity.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.createInjector());
            // The Application and ApiService are read only when the view model is created, not
            // when the activity is injected.
            instance.viewModelFactory = StoryExtrasInjectors.factory(TopicTagsViewModel.class, () -> new TopicTagsViewModel(
                    component.applicationProvider.get(), new TopicTagsRepository(component.repositoryProvider.get())));
        };
    }

    public static Provider<AndroidInjector.Factory<?>> rfu(DaggerAppComponent component) {
        return () -> (AndroidInjector.Factory<RfuListingActivity>) activity -> instance -> {
            // Same shape as topicTags; only the view model and repository types differ.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.createInjector());
            instance.viewModelFactory = StoryExtrasInjectors.factory(RfuViewModel.class, () -> new RfuViewModel(
                    component.applicationProvider.get(), new RfuRepository(component.repositoryProvider.get())));
        };
    }

}
