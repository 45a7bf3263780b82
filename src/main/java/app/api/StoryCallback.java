/*
 * Maps the result of a Retrofit StoryPojo call onto the result LiveData. A successful body is
 * passed through as is. An HTTP error or a transport failure becomes a StoryPojo with only a
 * status code and message, so observers handle one type. result must be assigned before enqueuing.
 */
package app.api;

import app.network.di.ApiService;
import app.util.CommonUtils;

import androidx.lifecycle.MutableLiveData;

import com.jalbenia.hindinews.pojo.story.StoryPojo;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import javax.inject.Inject;

public class StoryCallback implements Callback<StoryPojo> {

    @Inject
    public StoryCallback(ApiService repository) {
        this.repository = repository;
    }

    /**
     * Assigned from outside. Every path calls setValue on it directly.
     */
    public MutableLiveData<StoryPojo> result;
    public ApiService repository;

    @Override
    public void onResponse(Call<StoryPojo> call, Response<StoryPojo> response) {
        if (response.isSuccessful()){
            result.setValue(response.body());
        } else {
            // When response.isSuccessful() is false the body is ignored, and an empty StoryPojo carries the
            // code and its message.
            StoryPojo apiStatus = new StoryPojo();
            apiStatus.setResponceCode(response.code());
            apiStatus.setErrorMessage(CommonUtils.getErrorMessage(response.code()));
            result.setValue(apiStatus);
        }
    }

    @Override
    public void onFailure(Call<StoryPojo> call, Throwable t) {
        StoryPojo apiStatus = new StoryPojo();
        // A failure with no HTTP response is reported as 504 with its message.
        apiStatus.setResponceCode(504);
        apiStatus.setErrorMessage(CommonUtils.getErrorMessage(504));
        result.setValue(apiStatus);
    }

}
