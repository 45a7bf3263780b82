/*
 * Keeps the topic-tag screen's tag name and URL, both empty by default, with the injected
 * repository and the live data for its response. Each getAppConfig call parses the saved config
 * from preferences again.
 */
package viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.util.PrefsHelper;

import com.google.gson.Gson;
import com.jalbenia.hindinews.pojo.config.Config;
import com.jalbenia.hindinews.pojo.topicTag.StoryTagResponsePOJO;

import javax.inject.Inject;

import repository.TopicTagsRepository;

/**
 * State of the topic-tag screen: the tag, its feed URL, and the repository's result.
 */
public class TopicTagsViewModel extends AndroidViewModel {

    public String topicTagName = "";
    public String topicTagUrl = "";
    public TopicTagsRepository repository;
    /**
     * The constructor leaves this null, so it must be assigned before it is observed.
     */
    public MutableLiveData<StoryTagResponsePOJO> topicTagsLiveData;

    @Inject
    public TopicTagsViewModel(Application application, TopicTagsRepository repository) {
        super(application);
        this.repository = repository;
    }

    /**
     * The config the splash screen saved, or null when none was saved.
     */
    public Config getAppConfig() {
        return new Gson().fromJson(PrefsHelper.getString(getApplication(), "config"), Config.class);
    }
}
