/*
 * Holds the password form's state and the repository used to submit it, all in public fields.
 */
package createpasswordviewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.jalbenia.hindinews.models.BaseModel;
import com.jalbenia.hindinews.models.CreatePasswordModel;
import com.jalbenia.hindinews.pojo.config.Config;

import repository.PasswordRepository;

/**
 * The new account's "create a password" screen: the password typed and the call that sets it.
 */
public class CreatePasswordViewModel extends AndroidViewModel {

    /**
     * Public and filled from outside the constructor. getConfig returns whatever was last
     * assigned, or null.
     */
    public Config config;
    public String baseUrl;
    public CreatePasswordModel model = new CreatePasswordModel();
    public PasswordRepository repository;
    /**
     * Not set here. It stays null until the submit step assigns it.
     */
    public LiveData<BaseModel> result;

    public CreatePasswordViewModel(Application application, PasswordRepository repository) {
        super(application);
        this.repository = repository;
    }

    public Config getConfig() {
        return config;
    }
}
