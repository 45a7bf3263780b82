/*
 * Delivers the outcome of the topic-tag stories request into topicTagsLiveData. The repository is
 * itself the Retrofit callback, so it is passed to the call's enqueue, and both outcomes end in
 * one of its two methods. A success with a body posts that body. Any other outcome posts a
 * response built by error, holding only a status code and its message. topicTagsLiveData must be
 * set before the request is sent, because neither callback creates it.
 */
package repository;

import androidx.lifecycle.MutableLiveData;

import app.network.di.ApiService;
import app.util.CommonUtils;

import com.jalbenia.hindinews.pojo.topicTag.StoryTagResponsePOJO;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches one topic tag's stories. Every outcome is posted into topicTagsLiveData, which the
 * caller creates before the request; a failed request posts a response that carries only the
 * error code and its message.
 */
public class TopicTagsRepository implements Callback<StoryTagResponsePOJO> {

    /**
     * Supplied by injection through the constructor.
     */
    public ApiService apiService;
    /**
     * Both callbacks write it with setValue, which must run on the main thread; Retrofit on
     * Android delivers its callbacks there.
     */
    public MutableLiveData<StoryTagResponsePOJO> topicTagsLiveData;

    @Inject
    public TopicTagsRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void onResponse(Call<StoryTagResponsePOJO> call, Response<StoryTagResponsePOJO> response) {
        // A 2xx status with no body also takes the error branch: a 204 is posted as error(204).
        if (response.isSuccessful() && response.body() != null) {
            topicTagsLiveData.setValue(response.body());
        } else {
            // The HTTP status becomes the error code, so a 404 is posted as error(404).
            topicTagsLiveData.setValue(error(response.code()));
        }
    }

    @Override
    public void onFailure(Call<StoryTagResponsePOJO> call, Throwable t) {
        // No status for a transport failure: reported as 504, like the app's other callbacks.
        topicTagsLiveData.setValue(error(504));
    }

    /**
     * The result carries only the code and CommonUtils' message for that code; observers tell it
     * from a real answer by its non-zero code.
     */
    private static StoryTagResponsePOJO error(int code) {
        StoryTagResponsePOJO apiStatus = new StoryTagResponsePOJO();
        apiStatus.setResponceCode(code);
        apiStatus.setErrorMessage(CommonUtils.getErrorMessage(code));
        return apiStatus;
    }
}
