/*
 * Holds what the OTP screen needs: the config and SSO base URL assigned by the caller, the flow
 * type (empty until set), the input model, the repository, and two LiveData for the resend and
 * verify results. The helper getters derive the labels used in reporting from the trimmed
 * email-or-mobile input.
 */
package ai;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalbenia.hindinews.models.SSOUserResponseModel;
import com.jalbenia.hindinews.models.ValidateOtpModel;
import com.jalbenia.hindinews.pojo.config.Config;
import com.jalbenia.hindinews.pojo.config.MobileSSO;
import com.jalbenia.hindinews.pojo.sso.SocialResponsePojo;

import pf.OtpRepository;

import utils.StringUtils;
import ph.Validator;

/**
 * The OTP screen's state: the flow it serves (SIGN_UP, LOGIN, AUTHENTICATION, MERGING or
 * FORGET_PASSWORD), the contact the code went to, the code typed, and the resend and check calls.
 */
public class OtpViewModel extends AndroidViewModel {

    public Config config;
    public String ssoBaseUrl;
    public String flowType = "";
    public ValidateOtpModel otpModel = new ValidateOtpModel();
    public OtpRepository repository;
    public MutableLiveData<SSOUserResponseModel> resendResult = new MutableLiveData<>();
    public MutableLiveData<SocialResponsePojo> verifyResult = new MutableLiveData<>();

    public OtpViewModel(Application application, OtpRepository repository) {
        super(application);
        this.repository = repository;
    }

    public Config getConfig() {
        return config;
    }

    public String getBaseUrl() {
        return StringUtils.orEmpty(ssoBaseUrl);
    }

    /**
     * config must be assigned before this call; a missing MobileSSO is created and stored in the
     * config, so later calls return that same object.
     */
    public MobileSSO getEndpoints() {
        if (config.getMobileSSO() == null) {
            config.setMobileSSO(new MobileSSO());
        }
        return config.getMobileSSO();
    }

    /**
     * The contact for events: "email" or "mobile".
     */
    public String getIdentifier() {
        // Any input that Validator.isEmail rejects counts as mobile; getUserType makes the same
        // test but answers capitalized.
        return Validator.isEmail(otpModel.emailOrMobile.getTrimmedInput()) ? "email" : "mobile";
    }

    public String getUserType() {
        return Validator.isEmail(otpModel.emailOrMobile.getTrimmedInput()) ? "Email" : "Mobile";
    }

    public String getUserNumber() {
        return otpModel.emailOrMobile.getTrimmedInput();
    }
}
