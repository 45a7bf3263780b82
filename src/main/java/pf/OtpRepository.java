/*
 * Retrofit callback shared by the OTP screen's resend and verify calls. Both outcomes go through
 * post, which picks the target LiveData by the body's type and, when the type does not decide, by
 * requestType. Link OTPs take a separate path through LinkOtpRepository, which returns its own
 * LiveData.
 */
package pf;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.network.di.ApiService;

import com.jalbenia.hindinews.models.SSOLinkUserResponseModel;
import com.jalbenia.hindinews.models.SSOUserResponseModel;
import com.jalbenia.hindinews.pojo.sso.SocialResponsePojo;

import javax.inject.Inject;

import org.json.JSONObject;

import repository.LinkOtpRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of the OTP screen's two calls. An answer goes to the live data of its type; requestType,
 * set before each enqueue, says where any other answer goes: 121 a resend (resendOtpData), 122 a
 * check (verifyOtpData). A failed call posts null.
 */
public class OtpRepository implements Callback {

    public ApiService apiService;
    public int requestType;
    public MutableLiveData<SSOUserResponseModel> resendOtpData = new MutableLiveData<>();
    public MutableLiveData<SocialResponsePojo> verifyOtpData = new MutableLiveData<>();

    @Inject
    public OtpRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // response.body() is null for an unsuccessful HTTP status, so such answers follow the same
        // path as a network failure.
        post(response.body());
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        post(null);
    }

    private void post(Object body) {
        // An SSOUserResponseModel always goes to resendOtpData. A body of neither type, including
        // null, goes there only when requestType is 121 and otherwise to verifyOtpData. For
        // example, a failure with requestType 122 posts null to verifyOtpData.
        if (body instanceof SSOUserResponseModel || (!(body instanceof SocialResponsePojo) && requestType == 121)) {
            // setValue must run on the main thread, which is where Retrofit on Android delivers
            // its callbacks.
            resendOtpData.setValue((SSOUserResponseModel) body);
        } else {
            verifyOtpData.setValue((SocialResponsePojo) body);
        }
    }

    /**
     * An OTP to link an e-mail or number to the signed-in user (the token is the Authorization).
     */
    public LiveData<SSOLinkUserResponseModel> generateOtp(String url, String accessToken, JSONObject body) {
        return new LinkOtpRepository(apiService).postRequest(url, accessToken, body);
    }
}
