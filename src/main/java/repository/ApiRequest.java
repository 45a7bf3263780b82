/*
 * A Retrofit callback holding one MutableLiveData. Both outcomes use setValue, so they must be
 * delivered on the main thread, where Retrofit's Android callbacks run.
 */
package repository;

import androidx.lifecycle.MutableLiveData;

import app.network.di.ApiService;

import com.jalbenia.hindinews.pojo.sso.SocialResponsePojo;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The password login's callback: the caller sets liveData and requestType (120 = login), enqueues
 * on apiService and observes liveData. A failed call posts null.
 */
public class ApiRequest implements Callback<SocialResponsePojo> {

    public ApiService apiService;
    public MutableLiveData<SocialResponsePojo> liveData = new MutableLiveData<>();
    public int requestType;

    @Inject
    public ApiRequest(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void onResponse(Call<SocialResponsePojo> call, Response<SocialResponsePojo> response) {
        // body() is also null for an unsuccessful HTTP status, so observers see the same null for
        // a server error as for a network failure.
        liveData.setValue(response.body());
    }

    @Override
    public void onFailure(Call<SocialResponsePojo> call, Throwable t) {
        liveData.setValue(null);
    }
}
