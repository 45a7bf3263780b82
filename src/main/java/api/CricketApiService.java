/*
 * Wraps the Retrofit call for a cricket matches URL in a fresh MutableLiveData per fetch, so
 * observers of one fetch never see another fetch's result. Each call sets exactly one value: the
 * body on success, or else a status object made by error.
 */
package api;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.network.di.ApiService;
import app.util.CommonUtils;

import com.jalbenia.hindinews.pojo.cricket.CricketMatchesResponsePOJO;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The cricket matches feed as LiveData, for the services that poll it. Each fetch answers in a
 * LiveData of its own; a failed call answers with a response that holds only the error code and
 * message, as CricketMatchesCallback does.
 */
public class CricketApiService {
    public final ApiService apiService;

    @Inject
    public CricketApiService(ApiService apiService) {
        this.apiService = apiService;
    }

    public LiveData<CricketMatchesResponsePOJO> fetchMatches(String url) {
        final MutableLiveData<CricketMatchesResponsePOJO> result = new MutableLiveData<>();
        apiService.fetchCricketMatches(url).enqueue(new Callback<CricketMatchesResponsePOJO>() {
            @Override
            public void onResponse(Call<CricketMatchesResponsePOJO> call, Response<CricketMatchesResponsePOJO> response) {
                // Retrofit runs these callbacks on Android's main thread, which setValue requires;
                // a successful response with no body sets null.
                result.setValue(response.isSuccessful() ? response.body() : error(response.code()));
            }

            @Override
            public void onFailure(Call<CricketMatchesResponsePOJO> call, Throwable t) {
                // Every transport failure, whatever the Throwable, is reported with the fixed code
                // 504 and the message CommonUtils gives for it.
                result.setValue(error(504));
            }
        });
        return result;
    }

    /**
     * Builds a response that carries only a code and its message; all other fields keep their
     * defaults.
     */
    static CricketMatchesResponsePOJO error(int code) {
        CricketMatchesResponsePOJO status = new CricketMatchesResponsePOJO();
        status.setResponceCode(code);
        status.setErrorMessage(CommonUtils.getErrorMessage(code));
        return status;
    }
}
