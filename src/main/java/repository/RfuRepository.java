/*
 * A repository that is also its own Retrofit callback. fetchNews enqueues a related-news GET and
 * returns the one newsLiveData field, so every fetch on an instance answers into the same
 * LiveData. On a non-2xx status or null body, it sets errorMessage from the status code and posts
 * null. On a transport failure, it uses the message for 504.
 */
package repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.network.di.ApiService;
import app.util.CommonUtils;

import com.jalbenia.hindinews.pojo.relatednews.RelatedNewsPOJO;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the "read further" / similar stories for one story. A failed request posts null and
 * leaves its message in errorMessage.
 */
public class RfuRepository implements Callback<List<RelatedNewsPOJO>> {

    public ApiService apiService;
    /**
     * Shared by all fetches on this instance; a later answer overwrites an earlier one.
     */
    public final MutableLiveData<List<RelatedNewsPOJO>> newsLiveData = new MutableLiveData<>();
    public String errorMessage;

    @Inject
    public RfuRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Requests url with the given query parameters; the answer arrives in the returned LiveData.
     */
    public LiveData<List<RelatedNewsPOJO>> fetchNews(String url, HashMap<String, String> params) {
        apiService.getRelatedNews(url, params).enqueue(this);
        return newsLiveData;
    }

    @Override
    public void onResponse(Call<List<RelatedNewsPOJO>> call, Response<List<RelatedNewsPOJO>> response) {
        // errorMessage is always set before null is posted, so an observer that sees null can read
        // it right away.
        if (response.isSuccessful() && response.body() != null) {
            newsLiveData.setValue(response.body());
        } else {
            errorMessage = CommonUtils.getErrorMessage(response.code());
            newsLiveData.setValue(null);
        }
    }

    @Override
    public void onFailure(Call<List<RelatedNewsPOJO>> call, Throwable t) {
        // Any transport failure is reported with the message for status 504, whatever the cause.
        errorMessage = CommonUtils.getErrorMessage(504);
        newsLiveData.setValue(null);
    }
}
