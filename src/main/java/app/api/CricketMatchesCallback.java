/*
 * Fetches cricket matches from a given URL and exposes the outcome as LiveData.
 * fetchCricketMatches creates the result holder if needed, enqueues the ApiService call with this
 * object as its callback, and returns the holder at once. Later, onResponse or onFailure sets
 * either the body or an object that holds only a status code and message. Repeated fetches reuse
 * the same LiveData, so existing observers see each new result.
 */
package app.api;

import androidx.lifecycle.LiveData;

import app.network.di.ApiService;
import app.util.CommonUtils;

import androidx.lifecycle.MutableLiveData;

import com.jalbenia.hindinews.pojo.cricket.CricketMatchesResponsePOJO;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import javax.inject.Inject;

public class CricketMatchesCallback implements Callback<CricketMatchesResponsePOJO> {

    @Inject
    public CricketMatchesCallback(ApiService repository) {
        this.repository = repository;
    }

    public MutableLiveData<CricketMatchesResponsePOJO> result;
    public ApiService repository;

    public LiveData<CricketMatchesResponsePOJO> fetchCricketMatches(String cricketURL) {
        // Lazy creation keeps one LiveData across calls. A second fetch posts into the holder that
        // observers already watch.
        if( result == null)
            result = new MutableLiveData<>();
        // enqueue is asynchronous, so the returned LiveData holds no value until one of the
        // callbacks below fires.
        repository.fetchCricketMatches(cricketURL).enqueue(this);
        return result;
    }

    @Override
    public void onResponse(Call<CricketMatchesResponsePOJO> call, Response<CricketMatchesResponsePOJO> response) {
        if (response.isSuccessful()){
            result.setValue(response.body());
        } else {
            CricketMatchesResponsePOJO apiStatus = new CricketMatchesResponsePOJO();
            apiStatus.setResponceCode(response.code());
            apiStatus.setErrorMessage(CommonUtils.getErrorMessage(response.code()));
            result.setValue(apiStatus);
        }
    }

    @Override
    public void onFailure(Call<CricketMatchesResponsePOJO> call, Throwable t) {
        CricketMatchesResponsePOJO apiStatus = new CricketMatchesResponsePOJO();
        // A network-level failure, such as no connection or a timeout, never reaches onResponse
        // and is mapped to code 504 with its message.
        apiStatus.setResponceCode(504);
        apiStatus.setErrorMessage(CommonUtils.getErrorMessage(504));
        result.setValue(apiStatus);
    }

}
