/*
 * Each repository fetches one feed type. fetch marks progress, enqueues the ApiService call with
 * this object as its callback, and returns the same data LiveData each time, so a later fetch
 * replaces the earlier answer.
 */
package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.util.CommonUtils;

import com.jalbenia.hindinews.pojo.apistatus.ApiStatus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches one detail feed (a story, a video or a photo gallery) for the story pagers. The answer
 * arrives in the LiveData that fetch returns; while the request runs, progressData holds true, and
 * a failure leaves the data alone and puts its message in errorData.
 */
public class FeedRepository<T extends ApiStatus> implements Callback<T> {

    /** The ApiService call that fetches one feed URL. */
    public interface Request<T> {
        Call<T> call(String url);
    }

    public final Request<T> request;
    public final MutableLiveData<String> errorData;
    public final MutableLiveData<Boolean> progressData;
    public final MutableLiveData<T> data = new MutableLiveData<>();

    public FeedRepository(Request<T> request, MutableLiveData<String> errorData, MutableLiveData<Boolean> progressData) {
        this.request = request;
        this.errorData = errorData;
        this.progressData = progressData;
    }

    public LiveData<T> fetch(String url) {
        // setValue must run on the main thread, so fetch must be called from it; Retrofit on
        // Android also delivers onResponse and onFailure there.
        progressData.setValue(true);
        request.call(url).enqueue(this);
        return data;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        progressData.setValue(false);
        // A non-2xx status or an empty body counts as an error, and the status code, e.g. 404,
        // chooses its message.
        if (response.isSuccessful() && response.body() != null) {
            data.setValue(response.body());
        } else {
            errorData.setValue(CommonUtils.getErrorMessage(response.code()));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        progressData.setValue(false);
        // Any transport failure, such as no connection or a timeout, gets the message for status
        // 504.
        errorData.setValue(CommonUtils.getErrorMessage(504));
    }
}
