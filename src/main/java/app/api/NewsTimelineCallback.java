/*
 * Converts the result of a Retrofit NewsTimeLinePojo call into one value on the result LiveData.
 * Observers get the body on success. On failure they get a NewsTimeLinePojo whose only content is
 * a status code and the message CommonUtils gives for it. Because result is never created here,
 * the caller must assign it before enqueuing.
 */
package app.api;

import app.network.di.ApiService;
import app.util.CommonUtils;

import androidx.lifecycle.MutableLiveData;

import com.jalbenia.hindinews.pojo.newstimeline.NewsTimeLinePojo;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import javax.inject.Inject;

public class NewsTimelineCallback implements Callback<NewsTimeLinePojo> {

    @Inject
    public NewsTimelineCallback(ApiService repository) {
        this.repository = repository;
    }

    /**
     * Must be non-null when the callbacks run. The body is posted even if it is null, which
     * Retrofit allows for an empty successful response.
     */
    public MutableLiveData<NewsTimeLinePojo> result;
    public ApiService repository;

    @Override
    public void onResponse(Call<NewsTimeLinePojo> call, Response<NewsTimeLinePojo> response) {
        if (response.isSuccessful()){
            result.setValue(response.body());
        } else {
            // When response.isSuccessful() is false the body is ignored, and an empty NewsTimeLinePojo
            // carries only the code from response.code() and its message.
            NewsTimeLinePojo apiStatus = new NewsTimeLinePojo();
            apiStatus.setResponceCode(response.code());
            apiStatus.setErrorMessage(CommonUtils.getErrorMessage(response.code()));
            result.setValue(apiStatus);
        }
    }

    @Override
    public void onFailure(Call<NewsTimeLinePojo> call, Throwable t) {
        NewsTimeLinePojo apiStatus = new NewsTimeLinePojo();
        // Errors raised before any HTTP response arrives are reported as 504 with the matching
        // message.
        apiStatus.setResponceCode(504);
        apiStatus.setErrorMessage(CommonUtils.getErrorMessage(504));
        result.setValue(apiStatus);
    }

}
