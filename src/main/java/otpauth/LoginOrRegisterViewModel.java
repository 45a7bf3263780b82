/*
 * Holds state for the first sign-in step: the config and SSO base URL set from outside, the typed
 * e-mail or number, the injected OTP callback and a LiveData for its result. It makes no network
 * calls itself; getEndpoints only reads the config's MobileSSO section.
 */
package otpauth;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalbenia.hindinews.models.EmailOrMobileModel;
import com.jalbenia.hindinews.models.SSOUserResponseModel;
import com.jalbenia.hindinews.pojo.config.Config;
import com.jalbenia.hindinews.pojo.config.MobileSSO;

import repository.OtpRequestCallback;

/**
 * The first sign-in screen's state: the e-mail or number typed (with its country) and the OTP
 * request that tells a known user from a new one.
 */
public class LoginOrRegisterViewModel extends AndroidViewModel {

    public Config config;
    public String ssoBaseUrl;
    public EmailOrMobileModel emailOrMobile = new EmailOrMobileModel();
    public OtpRequestCallback repository;
    public MutableLiveData<SSOUserResponseModel> otpResult = new MutableLiveData<>();

    public LoginOrRegisterViewModel(Application application, OtpRequestCallback repository) {
        super(application);
        this.repository = repository;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * Stores an empty MobileSSO when the config lacks one, so the result is never null; config
     * must be set before this is called.
     */
    public MobileSSO getEndpoints() {
        if (config.getMobileSSO() == null) {
            config.setMobileSSO(new MobileSSO());
        }
        return config.getMobileSSO();
    }
}
