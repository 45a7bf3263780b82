/*
 * Holds the register screen's state. This includes the caller-set config, base URL and mode, the
 * EmailOrMobileModel that the input listeners read and the repository. It also holds the
 * otpRequest LiveData, which the screen observes once a request is assigned.
 */
package registerviewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.jalbenia.hindinews.models.EmailOrMobileModel;
import com.jalbenia.hindinews.models.SSOLinkUserResponseModel;
import com.jalbenia.hindinews.pojo.config.Config;
import com.jalbenia.hindinews.pojo.config.MobileSSO;

import repository.LinkOtpRepository;

/**
 * The "add your e-mail or number" screen after sign-up: the contact typed and the OTP request that
 * links it to the new account.
 */
public class RegisterViewModel extends AndroidViewModel {

    public Config config;
    public String ssoBaseUrl;
    public boolean isMobile;
    public EmailOrMobileModel model = new EmailOrMobileModel();
    public LinkOtpRepository repository;
    public LiveData<SSOLinkUserResponseModel> otpRequest;

    public RegisterViewModel(Application application, LinkOtpRepository repository) {
        super(application);
        this.repository = repository;
    }

    public Config getCurrentConfig() {
        return config;
    }

    /**
     * Requires config to be set. The first call creates an empty MobileSSO when none exists, so
     * callers always get a non-null object and later calls return that same instance.
     */
    public MobileSSO getConfig() {
        if (config.getMobileSSO() == null) {
            config.setMobileSSO(new MobileSSO());
        }
        return config.getMobileSSO();
    }
}
