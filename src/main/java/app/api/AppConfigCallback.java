/*
 * Turns the outcome of a Retrofit call for AppConfig into one value set on the result LiveData.
 * Observers receive either the parsed body or an AppConfig that holds only a status code and its
 * message. Neither callback creates result, so the caller must assign it before the call is
 * enqueued.
 */
package app.api;

import app.network.di.ApiService;
import app.util.CommonUtils;

import androidx.lifecycle.MutableLiveData;

import com.jalbenia.hindinews.pojo.config.AppConfig;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import javax.inject.Inject;

public class AppConfigCallback implements Callback<AppConfig> {

    @Inject
    public AppConfigCallback(ApiService repository) {
        this.repository = repository;
    }

    /**
     * Must be non-null before either callback runs. setValue must run on the main thread, which is
     * where Retrofit's Android callbacks run by default.
     */
    public MutableLiveData<AppConfig> result;
    public ApiService repository;

    @Override
    public void onResponse(Call<AppConfig> call, Response<AppConfig> response) {
        if (response.isSuccessful()){
            result.setValue(response.body());
        } else {
            // When response.isSuccessful() is false the body is ignored. An empty AppConfig carries only the
            // code from response.code() and its message.
            AppConfig apiStatus = new AppConfig();
            apiStatus.setResponceCode(response.code());
            apiStatus.setErrorMessage(CommonUtils.getErrorMessage(response.code()));
            result.setValue(apiStatus);
        }
    }

    @Override
    public void onFailure(Call<AppConfig> call, Throwable t) {
        AppConfig apiStatus = new AppConfig();
        // A transport failure has no HTTP response, so it is reported as 504 and observers handle
        // it like a gateway timeout.
        apiStatus.setResponceCode(504);
        apiStatus.setErrorMessage(CommonUtils.getErrorMessage(504));
        result.setValue(apiStatus);
    }

}
