/*
 * Acts as the Retrofit callback for a SelectStatePojo request and turns every outcome into a value
 * set on sectionsData: the parsed body on success, or a new SelectStatePojo holding only a status
 * code and the CommonUtils message for it. The caller must assign sectionsData before enqueueing
 * the call, since both callbacks write to it without a null check.
 */
package data;

import androidx.lifecycle.MutableLiveData;

import app.network.di.ApiService;
import app.util.CommonUtils;

import com.jalbenia.hindinews.pojo.SelectStatePojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the state list of the city chooser and posts every outcome into sectionsData, which the
 * caller creates before the call is made; errors come as a SelectStatePojo with only a code and a
 * message.
 */
public class FeedRepository implements Callback<SelectStatePojo> {

    public ApiService apiService;
    public MutableLiveData<SelectStatePojo> sectionsData;

    public FeedRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void onResponse(Call<SelectStatePojo> call, Response<SelectStatePojo> response) {
        // isSuccessful covers 2xx codes only; a 404, for example, takes the else branch and is
        // posted with code 404.
        if (response.isSuccessful()) {
            sectionsData.setValue(response.body());
        } else {
            SelectStatePojo status = new SelectStatePojo();
            status.setResponceCode(response.code());
            status.setErrorMessage(CommonUtils.getErrorMessage(response.code()));
            sectionsData.setValue(status);
        }
    }

    @Override
    public void onFailure(Call<SelectStatePojo> call, Throwable t) {
        SelectStatePojo status = new SelectStatePojo();
        // Every transport failure, whatever the Throwable, is reported as code 504.
        status.setResponceCode(504);
        status.setErrorMessage(CommonUtils.getErrorMessage(504));
        sectionsData.setValue(status);
    }
}
