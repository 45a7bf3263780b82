/*
 * Maps the result of a Retrofit PhotoDetailContentPojo call onto the result LiveData. A successful
 * body is passed through unchanged. An HTTP error or a thrown failure produces a
 * PhotoDetailContentPojo carrying only a code and its message. The LiveData is never created here,
 * so it must be assigned before the request is enqueued.
 */
package app.api;

import app.network.di.ApiService;
import app.util.CommonUtils;

import androidx.lifecycle.MutableLiveData;

import com.jalbenia.hindinews.pojo.photo.PhotoDetailContentPojo;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import javax.inject.Inject;

public class PhotoDetailCallback implements Callback<PhotoDetailContentPojo> {

    @Inject
    public PhotoDetailCallback(ApiService repository) {
        this.repository = repository;
    }

    /**
     * Assigned by the caller. Both callbacks call setValue on it, which LiveData requires on the
     * main thread.
     */
    public MutableLiveData<PhotoDetailContentPojo> result;
    public ApiService repository;

    @Override
    public void onResponse(Call<PhotoDetailContentPojo> call, Response<PhotoDetailContentPojo> response) {
        if (response.isSuccessful()){
            result.setValue(response.body());
        } else {
            // When response.isSuccessful() is false the body is ignored. An empty PhotoDetailContentPojo
            // carries only the code from response.code() and its message, so observers see one shape.
            PhotoDetailContentPojo apiStatus = new PhotoDetailContentPojo();
            apiStatus.setResponceCode(response.code());
            apiStatus.setErrorMessage(CommonUtils.getErrorMessage(response.code()));
            result.setValue(apiStatus);
        }
    }

    @Override
    public void onFailure(Call<PhotoDetailContentPojo> call, Throwable t) {
        PhotoDetailContentPojo apiStatus = new PhotoDetailContentPojo();
        // A call that fails without an HTTP response is reported as code 504, the same code a
        // gateway timeout would give.
        apiStatus.setResponceCode(504);
        apiStatus.setErrorMessage(CommonUtils.getErrorMessage(504));
        result.setValue(apiStatus);
    }

}
