/*
 * Keeps the timeline callback and a slot for the timeline LiveData. It starts no request itself.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.api.NewsTimelineCallback;

import com.jalbenia.hindinews.pojo.newstimeline.NewsTimeLinePojo;

import javax.inject.Inject;

/**
 * The news timeline. The fragment starts the request through the repository and points
 * timelineData at the repository's result.
 */
public class NewsTimelineViewModel extends AndroidViewModel {

    public NewsTimelineCallback repository;
    /**
     * Null until the fragment assigns the repository's result, so it must not be observed before
     * that.
     */
    public LiveData<NewsTimeLinePojo> timelineData;

    @Inject
    public NewsTimelineViewModel(Application application, NewsTimelineCallback repository) {
        super(application);
        this.repository = repository;
    }
}
