/*
 * Holds the forgot-password screen's state: the model, the repository passed in at construction,
 * and a result LiveData. config, baseUrl and result start null and are assigned from outside;
 * getConfig returns whatever was last assigned.
 */
package forgotpasswordviewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.jalbenia.hindinews.models.BaseModel;
import com.jalbenia.hindinews.models.ForgotPasswordModel;
import com.jalbenia.hindinews.pojo.config.Config;

import repository.PasswordRepository;

/**
 * The "new password" screen after a forgot-password OTP: the password and its repeat, and the call
 * that sets it.
 */
public class ForgotPasswordViewModel extends AndroidViewModel {

    public Config config;
    public String baseUrl;
    /**
     * The model is created eagerly, so listeners can read it before anything else is set.
     */
    public ForgotPasswordModel model = new ForgotPasswordModel();
    public PasswordRepository repository;
    public LiveData<BaseModel> result;

    public ForgotPasswordViewModel(Application application, PasswordRepository repository) {
        super(application);
        this.repository = repository;
    }

    public Config getConfig() {
        return config;
    }
}
