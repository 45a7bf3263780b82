/*
 * Holds the caller-set config and sign-in base URL, and sends a logout POST through ApiService.
 * config must be set before logout is called, since its logout path is read from it directly.
 */
package profileviewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.network.di.ApiService;

import com.jalbenia.hindinews.pojo.config.Config;
import com.jalbenia.hindinews.pojo.sso.LogoutResponsePojo;

import org.json.JSONObject;

import repository.PasswordRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.StringUtils;

/**
 * The profile screen's config, and the logout call to the sign-in server.
 */
public class UserProfileViewModel extends AndroidViewModel {

    public Config config;
    public String ssoBaseUrl;
    public ApiService apiService;

    public UserProfileViewModel(Application application, ApiService apiService) {
        super(application);
        this.apiService = apiService;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * Returns the same field as getConfig.
     */
    public Config getCurrentConfig() {
        return config;
    }

    /**
     * Ends the session on the server; the answer is not waited for.
     */
    public void logout(String token) {
        // The two parts are joined with no separator, so one of them must carry the slash between
        // base and path.
        String url = StringUtils.orEmpty(ssoBaseUrl) + StringUtils.orEmpty(config.getLogout());
        // The token becomes the Authorization header when it is non-empty, and the body is an
        // empty JSON object.
        apiService.logout(url, PasswordRepository.headers(token), PasswordRepository.jsonBody(new JSONObject())).enqueue(new Callback<LogoutResponsePojo>() {
            @Override
            public void onResponse(Call<LogoutResponsePojo> call, Response<LogoutResponsePojo> response) {
            }

            @Override
            public void onFailure(Call<LogoutResponsePojo> call, Throwable t) {
            }
        });
    }
}
