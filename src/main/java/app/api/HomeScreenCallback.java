/*
 * Delivers a Retrofit HomePojo result to the result LiveData. A successful body passes through as
 * is. A non-2xx status or a transport failure becomes a HomePojo holding only a code and message.
 * result is never created here, so it must be assigned before the call is enqueued.
 */
package app.api;

import app.network.di.ApiService;
import app.util.CommonUtils;

import androidx.lifecycle.MutableLiveData;

import com.jalbenia.hindinews.pojo.home.HomePojo;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import javax.inject.Inject;

public class HomeScreenCallback implements Callback<HomePojo> {

    @Inject
    public HomeScreenCallback(ApiService repository) {
        this.repository = repository;
    }

    /**
     * Must be assigned before enqueue; both callbacks set it without a null check.
     */
    public MutableLiveData<HomePojo> result;
    public ApiService repository;

    @Override
    public void onResponse(Call<HomePojo> call, Response<HomePojo> response) {
        if (response.isSuccessful()){
            result.setValue(response.body());
        } else {
            // When response.isSuccessful() is false the body is ignored, and an empty HomePojo carries the
            // code and its message.
            HomePojo apiStatus = new HomePojo();
            apiStatus.setResponceCode(response.code());
            apiStatus.setErrorMessage(CommonUtils.getErrorMessage(response.code()));
            result.setValue(apiStatus);
        }
    }

    @Override
    public void onFailure(Call<HomePojo> call, Throwable t) {
        HomePojo apiStatus = new HomePojo();
        // A failure with no HTTP response, such as being offline, is reported to observers as code
        // 504.
        apiStatus.setResponceCode(504);
        apiStatus.setErrorMessage(CommonUtils.getErrorMessage(504));
        result.setValue(apiStatus);
    }

}
