/*
 * Holds what an RFU or similar-stories screen sets before loading: the list name, the story id,
 * the feed URL and a flag for the similar-story case. It also keeps the injected repository and
 * the live data that carries the result. Each getEpaperConfig call parses the saved config from
 * preferences again.
 */
package viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.util.PrefsHelper;

import com.google.gson.Gson;
import com.jalbenia.hindinews.pojo.config.Config;
import com.jalbenia.hindinews.pojo.relatednews.RelatedNewsPOJO;

import java.util.List;

import javax.inject.Inject;

import repository.RfuRepository;

/**
 * State of the RFU / similar-stories list: which list, for which story, from which URL.
 */
public class RfuViewModel extends AndroidViewModel {

    public String rfuName = "";
    public String storyId = "";
    public String rfuUrl = "";
    public boolean isSimilarStory;
    public RfuRepository repository;
    /**
     * The constructor leaves this null, so it must be assigned before anything observes it.
     */
    public LiveData<List<RelatedNewsPOJO>> newsLiveData;

    @Inject
    public RfuViewModel(Application application, RfuRepository repository) {
        super(application);
        this.repository = repository;
    }

    /**
     * The config the splash screen saved (it holds the e-paper flag), or null when none was saved.
     */
    public Config getEpaperConfig() {
        return new Gson().fromJson(PrefsHelper.getString(getApplication(), "config"), Config.class);
    }
}
