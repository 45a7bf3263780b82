/*
 * View model that starts a story download and exposes its result as LiveData. Its repository and
 * service fields are filled after construction, by injection or by PhotoDetailViewModelFactory, so
 * loadStory must not run before that.
 */
package app.ui.photodetail;

import android.app.Application;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import app.api.PhotoDetailCallback;
import app.api.StoryCallback;

import com.jalbenia.hindinews.pojo.photo.PhotoDetailContentPojo;
import com.jalbenia.hindinews.pojo.story.StoryPojo;

import javax.inject.Inject;

public class PhotoDetailViewModel extends androidx.lifecycle.AndroidViewModel {

    public LiveData<StoryPojo> storyLiveData;
    public LiveData<PhotoDetailContentPojo> photoDetailLiveData;

    @Inject public PhotoDetailCallback service;
    @Inject public StoryCallback repository;

    @Inject
    public PhotoDetailViewModel(Application application) {
        super(application);
    }

    /**
     * The LiveData lives on the shared callback, not on this view model. The first call creates it
     * and enqueues the request for that url; later calls, even with another url, get that same
     * LiveData and send no new request.
     */
    public void loadStory(String url) {
        StoryCallback callback = this.repository;
        // Request the story only once
        if (callback.result == null) {
            callback.result = new MutableLiveData<>();
            // The callback is passed to enqueue, so it receives the response and posts it into
            // result.
            callback.repository.getStory(url).enqueue(callback);
        }
        this.storyLiveData = callback.result;
    }


}
