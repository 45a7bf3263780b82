/*
 * Posts the link-OTP request through ApiService, reusing PasswordRepository's headers and JSON
 * body. Each call returns a new LiveData that later receives the parsed answer. Calls are
 * therefore independent, and each screen observes the LiveData it got back.
 */
package repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.network.di.ApiService;

import com.jalbenia.hindinews.models.SSOLinkUserResponseModel;

import javax.inject.Inject;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks for an OTP to link another e-mail or number to the signed-in user. The answer tells
 * whether that contact already belongs to another account; null when the call failed.
 */
public class LinkOtpRepository {

    public ApiService apiService;

    @Inject
    public LinkOtpRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * deviceId is sent as the Authorization header when non-empty, as PasswordRepository.headers
     * builds it.
     */
    public LiveData<SSOLinkUserResponseModel> postRequest(String url, String deviceId, JSONObject body) {
        MutableLiveData<SSOLinkUserResponseModel> result = new MutableLiveData<>();
        apiService.linkOtp(url, PasswordRepository.headers(deviceId), PasswordRepository.jsonBody(body)).enqueue(new Callback<SSOLinkUserResponseModel>() {
            @Override
            public void onResponse(Call<SSOLinkUserResponseModel> call, Response<SSOLinkUserResponseModel> response) {
                // An unsuccessful status also yields a null body here.
                result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<SSOLinkUserResponseModel> call, Throwable t) {
                result.setValue(null);
            }
        });
        // Returned empty at once; its value is set later from the callback.
        return result;
    }
}
