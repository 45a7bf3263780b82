/*
 * Delivers the result of a Retrofit SectionPojo call to the result LiveData. A successful body
 * passes through. A non-2xx status or a transport failure becomes a SectionPojo holding only a
 * code and message. The ApiService arrives through the constructor and a Context through a field.
 * result must be assigned before the call is enqueued.
 */
package app.api;

import android.content.Context;

import app.network.di.ApiService;
import app.util.CommonUtils;

import androidx.lifecycle.MutableLiveData;

import com.jalbenia.hindinews.pojo.section.SectionPojo;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import javax.inject.Inject;

public class SectionCallback implements Callback<SectionPojo> {

    @Inject
    public SectionCallback(ApiService repository) {
        this.repository = repository;
    }

    /**
     * Must be set before enqueue; the callbacks use it without a null check.
     */
    public MutableLiveData<SectionPojo> result;
    public ApiService repository;
    /**
     * Filled by field injection after the constructor runs, so it is still null inside the
     * constructor.
     */
    @Inject
    public Context sectionContext;

    @Override
    public void onResponse(Call<SectionPojo> call, Response<SectionPojo> response) {
        if (response.isSuccessful()) {
            result.setValue(response.body());
        } else {
            SectionPojo apiStatus = new SectionPojo();
            apiStatus.setResponceCode(response.code());
            apiStatus.setErrorMessage(CommonUtils.getErrorMessage(response.code()));
            result.setValue(apiStatus);
        }
    }

    @Override
    public void onFailure(Call<SectionPojo> call, Throwable t) {
        SectionPojo apiStatus = new SectionPojo();
        // A failure with no HTTP response is reported as 504 with its message.
        apiStatus.setResponceCode(504);
        apiStatus.setErrorMessage(CommonUtils.getErrorMessage(504));
        result.setValue(apiStatus);
    }

}
