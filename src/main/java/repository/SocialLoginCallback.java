/*
 * A Retrofit callback for the social login that posts the SocialResponsePojo body into liveData.
 * The caller sets requestTag and enqueues the call with this object.
 */
package repository;

import androidx.lifecycle.MutableLiveData;

import app.network.di.ApiService;

import com.jalbenia.hindinews.pojo.sso.SocialResponsePojo;

import javax.inject.Inject;

import logging.ErrorLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of the social login: posts the server's answer, or null when the call failed, into
 * liveData. requestTag names the request in the log.
 */
public class SocialLoginCallback implements Callback<SocialResponsePojo> {

    public ApiService apiService;
    public MutableLiveData<SocialResponsePojo> liveData = new MutableLiveData<>();
    public String requestTag;

    @Inject
    public SocialLoginCallback(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void onResponse(Call<SocialResponsePojo> call, Response<SocialResponsePojo> response) {
        // A non-2xx answer also posts null here, but only transport failures are logged.
        liveData.setValue(response.body());
    }

    @Override
    public void onFailure(Call<SocialResponsePojo> call, Throwable t) {
        // requestTag must be set before enqueueing, since it is the log tag for the failure text.
        ErrorLogger.logDebug(requestTag, String.valueOf(t));
        liveData.setValue(null);
    }
}
