/*
 * Sends JSON POSTs to the sign-in server, and builds the header map and request body that
 * LinkOtpRepository and UserProfileViewModel reuse. postJson creates a new LiveData per call,
 * enqueues the request and fills that LiveData from the callback. postRequest simply delegates to
 * postJson.
 */
package repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.network.di.ApiService;

import com.jalbenia.hindinews.models.BaseModel;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts a password form (create, forgot or change) to the sign-in server. Each post answers its
 * own live data, null when the call failed.
 */
public class PasswordRepository {

    public ApiService apiService;

    @Inject
    public PasswordRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * The answer arrives later through the callback; until then the returned LiveData holds no
     * value.
     */
    public LiveData<BaseModel> postJson(String url, String deviceId, JSONObject body) {
        MutableLiveData<BaseModel> result = new MutableLiveData<>();
        apiService.postJson(url, headers(deviceId), jsonBody(body)).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                result.setValue(null);
            }
        });
        return result;
    }

    public LiveData<BaseModel> postRequest(String url, String deviceId, JSONObject body) {
        return postJson(url, deviceId, body);
    }

    /**
     * X-Client and X-Platform on every call; the token as Authorization only when there is one.
     */
    public static HashMap<String, String> headers(String token) {
        HashMap<String, String> headers = new HashMap<>();
        // A fixed value sent on every request, whether or not a token is given.
        headers.put("X-Client", "1004");
        // Null and empty tokens are treated alike, leaving out the Authorization header; only
        // X-Client and X-Platform are sent then.
        if (token != null && !token.isEmpty()) {
            headers.put("Authorization", token);
        }
        headers.put("X-Platform", "Android");
        return headers;
    }

    public static RequestBody jsonBody(JSONObject body) {
        // Serializes the object with JSONObject.toString and labels the body as UTF-8 JSON.
        return RequestBody.create(body.toString(), MediaType.get("application/json; charset=utf-8"));
    }
}
