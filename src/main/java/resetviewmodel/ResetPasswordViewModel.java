/*
 * Holds the state of the change-password screen across configuration changes: the form with the
 * three fields, the repository that sends the change, and the LiveData the screen observes for the
 * answer. config and ssoBaseUrl are plain fields and stay null until the screen assigns them.
 */
package resetviewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.jalbenia.hindinews.models.BaseModel;
import com.jalbenia.hindinews.models.ResetPasswordModel;
import com.jalbenia.hindinews.pojo.config.Config;

import repository.PasswordRepository;

/**
 * The change-password screen: the current, new and repeated password, and the call that changes it.
 */
public class ResetPasswordViewModel extends AndroidViewModel {

    public Config config;
    public String ssoBaseUrl;
    public ResetPasswordModel form = new ResetPasswordModel();
    public PasswordRepository repository;
    public LiveData<BaseModel> passwordRequest;

    public ResetPasswordViewModel(Application application, PasswordRepository repository) {
        super(application);
        this.repository = repository;
    }

    public Config getConfig() {
        return config;
    }
}
