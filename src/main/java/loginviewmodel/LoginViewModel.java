/*
 * Holds the login form's model, the config and two result LiveData. config and baseUrl are set
 * from outside and must be in place before getMobileSSO or requestOtp runs. requestOtp builds a
 * JSON payload, chooses the e-mail or mobile OTP endpoint from the config's MobileSSO section and
 * enqueues the call on the shared OtpRequestCallback. That callback's new LiveData then becomes
 * otpResult.
 */
package loginviewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalbenia.hindinews.models.LoginModel;
import com.jalbenia.hindinews.models.SSOUserResponseModel;
import com.jalbenia.hindinews.pojo.config.Config;
import com.jalbenia.hindinews.pojo.config.MobileSSO;
import com.jalbenia.hindinews.pojo.sso.SocialResponsePojo;

import org.json.JSONException;
import org.json.JSONObject;

import logging.ErrorLogger;

import repository.ApiRequest;
import repository.OtpRequestCallback;
import repository.PasswordRepository;

import utils.StringUtils;
import ph.Validator;

/**
 * The password sign-in screen's state: the e-mail or number and password typed, the login call and
 * the OTP call for "sign in with OTP" and "forgot password" (otpType says which was asked).
 */
public class LoginViewModel extends AndroidViewModel {

    public Config config;
    public String baseUrl;
    public LoginModel model = new LoginModel();
    public ApiRequest repository;
    public OtpRequestCallback otpRepository;
    public MutableLiveData<SocialResponsePojo> loginResult = new MutableLiveData<>();
    public MutableLiveData<SSOUserResponseModel> otpResult = new MutableLiveData<>();
    /**
     * Starts as "LOGIN" and is overwritten by each requestOtp call; OtpObserver passes it on to
     * the OTP screen.
     */
    public String otpType = "LOGIN";

    public LoginViewModel(Application application, ApiRequest repository, OtpRequestCallback otpRepository) {
        super(application);
        this.repository = repository;
        this.otpRepository = otpRepository;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * Stores an empty MobileSSO when the config has none, so the result is never null; config
     * itself must already be set.
     */
    public MobileSSO getMobileSSO() {
        if (config.getMobileSSO() == null) {
            config.setMobileSSO(new MobileSSO());
        }
        return config.getMobileSSO();
    }

    /**
     * Event parameters: how the user signs in ("email" or "mobile").
     */
    public Bundle getAnalyticsData() {
        Bundle bundle = new Bundle();
        // Uses the same isEmail test as requestOtp, so the reported method matches the endpoint
        // chosen. Any input that is not a valid e-mail counts as "mobile".
        bundle.putString("method", Validator.isEmail(model.emailOrMobile.getTrimmedInput()) ? "email" : "mobile");
        return bundle;
    }

    /**
     * Asks for an OTP for the entered e-mail or number: type "LOGIN" to sign in with it,
     * "FORGET_PASSWORD" to set a new password. The answer arrives in otpResult.
     */
    public void requestOtp(String type, String deviceId) {
        // Saved before the call so that OtpObserver, which runs later, sees this request's type.
        otpType = type;
        JSONObject payload = new JSONObject();
        String url = "";
        try {
            payload.put("referrer", "LH");
            payload.put("otpFor", type);
            // The trimmed input picks the channel. A valid e-mail sends the trimmed text to the
            // e-mail endpoint; anything else sends getCellNumber() to the mobile endpoint.
            if (Validator.isEmail(model.emailOrMobile.getTrimmedInput())) {
                url = StringUtils.orEmpty(baseUrl) + StringUtils.orEmpty(getMobileSSO().getEmailGenerateOtp());
                payload.put("email", model.emailOrMobile.getTrimmedInput());
            } else {
                url = StringUtils.orEmpty(baseUrl) + StringUtils.orEmpty(getMobileSSO().getMobileGenerateOtp());
                payload.put("cellNumber", model.emailOrMobile.getCellNumber());
            }
        } catch (JSONException e) {
            // A JSONException is logged only, and the request below is still sent with the url and
            // payload as they stand at that point.
            ErrorLogger.log(e);
        }
        // Each request gets a new LiveData, set before enqueue, so its answer lands in a holder no
        // earlier observer is watching. otpResult then points to it, which means observers must
        // subscribe to otpResult after this call returns.
        otpRepository.liveData = new MutableLiveData<>();
        // The repository object is itself the Retrofit callback for this call, so it receives the
        // answer.
        otpRepository.apiService.generateOtp(url, PasswordRepository.headers(deviceId), PasswordRepository.jsonBody(payload)).enqueue(otpRepository);
        otpResult = otpRepository.liveData;
    }
}
