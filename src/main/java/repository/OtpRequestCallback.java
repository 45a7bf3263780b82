/*
 * A Retrofit callback that writes an SSOUserResponseModel answer into its liveData field. The
 * caller enqueues a call on the injected apiService and passes this object as the callback.
 */
package repository;

import androidx.lifecycle.MutableLiveData;

import app.network.di.ApiService;

import com.jalbenia.hindinews.models.SSOUserResponseModel;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of an OTP request ("init" or generate-OTP): posts the answer, or null when the call
 * failed, into the liveData the caller set before enqueueing.
 */
public class OtpRequestCallback implements Callback<SSOUserResponseModel> {

    public ApiService apiService;
    public MutableLiveData<SSOUserResponseModel> liveData = new MutableLiveData<>();

    @Inject
    public OtpRequestCallback(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void onResponse(Call<SSOUserResponseModel> call, Response<SSOUserResponseModel> response) {
        // An error status posts null too, the same as a failed call, since body() is then null.
        liveData.setValue(response.body());
    }

    @Override
    public void onFailure(Call<SSOUserResponseModel> call, Throwable t) {
        liveData.setValue(null);
    }
}
