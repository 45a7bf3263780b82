/*
 * Holds the sign-in activity's state across configuration changes. The three MutableLiveData exist
 * from construction, so the activity can observe them before any sign-in answers. config,
 * ssoBaseUrl and payload stay null, and isUserLogin false, until the activity sets them. The
 * repository comes in through the constructor.
 */
package socialauth;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalbenia.hindinews.pojo.config.Config;
import com.jalbenia.hindinews.pojo.sso.SocialResponsePojo;

import org.json.JSONObject;

import repository.SocialLoginCallback;

/**
 * The sign-in activity's state: the config, whether a user is signed in, the social login's payload
 * and answer, and the success and error texts it shows.
 */
public class SocialLoginViewModel extends AndroidViewModel {

    public Config config;
    public String ssoBaseUrl;
    public boolean isUserLogin;
    public JSONObject payload;
    public SocialLoginCallback repository;
    public MutableLiveData<SocialResponsePojo> socialLoginResult = new MutableLiveData<>();
    public MutableLiveData<String> successResult = new MutableLiveData<>();
    public MutableLiveData<String> errorResult = new MutableLiveData<>();

    public SocialLoginViewModel(Application application, SocialLoginCallback repository) {
        super(application);
        this.repository = repository;
    }

    public Config getConfig() {
        return config;
    }
}
