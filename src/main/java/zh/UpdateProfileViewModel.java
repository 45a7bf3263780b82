/*
 * Holds the state of the one-field profile editor: the config and SSO base URL set by its screen,
 * the type of the field being edited, the e-mail or mobile typed into a model, and the
 * repositories behind the OTP and update calls. The config must be assigned before the SSO
 * accessors are used, because both read it without a null check.
 */
package zh;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalbenia.hindinews.models.EmailOrMobileModel;
import com.jalbenia.hindinews.models.SSOLinkUserResponseModel;
import com.jalbenia.hindinews.pojo.config.Config;
import com.jalbenia.hindinews.pojo.config.MobileSSO;
import com.jalbenia.hindinews.pojo.sso.SocialResponsePojo;

import pf.OtpRepository;
import pf.UpdateProfileRepository;

/**
 * The one-field profile editor: which field (profileType), the number typed with its country, and
 * the link-OTP and update calls.
 */
public class UpdateProfileViewModel extends AndroidViewModel {

    public Config config;
    public String ssoBaseUrl;
    public EmailOrMobileModel emailOrMobileModel = new EmailOrMobileModel();
    public int profileType;
    public OtpRepository otpRepository;
    public UpdateProfileRepository profileRepository;
    public LiveData<SSOLinkUserResponseModel> otpResult;
    public MutableLiveData<SocialResponsePojo> updateResult = new MutableLiveData<>();

    public UpdateProfileViewModel(Application application, OtpRepository otpRepository, UpdateProfileRepository profileRepository) {
        super(application);
        this.otpRepository = otpRepository;
        this.profileRepository = profileRepository;
    }

    public Config getSsoConfig() {
        return config;
    }

    public MobileSSO getSsoLinks() {
        // A config without mobile SSO links gets an empty object stored on it. Callers therefore
        // never receive null, and later calls return that same object.
        if (config.getMobileSSO() == null) {
            config.setMobileSSO(new MobileSSO());
        }
        return config.getMobileSSO();
    }
}
