/*
 * Retrofit callback for a profile update that writes the outcome into responseData: the parsed
 * body when a response arrives, null when the call fails.
 */
package pf;

import androidx.lifecycle.MutableLiveData;

import app.network.di.ApiService;

import com.jalbenia.hindinews.pojo.sso.SocialResponsePojo;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of a profile update: the updated user, or null when the call failed, goes into the
 * responseData the caller set before enqueueing.
 */
public class UpdateProfileRepository implements Callback<SocialResponsePojo> {

    public ApiService apiService;
    public MutableLiveData<SocialResponsePojo> responseData = new MutableLiveData<>();

    @Inject
    public UpdateProfileRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void onResponse(Call<SocialResponsePojo> call, Response<SocialResponsePojo> response) {
        // An error status also gives a null body, so callers see null for both kinds of failure
        // and cannot tell them apart.
        responseData.setValue(response.body());
    }

    @Override
    public void onFailure(Call<SocialResponsePojo> call, Throwable t) {
        responseData.setValue(null);
    }
}
