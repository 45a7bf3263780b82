package app.api;

import app.network.di.ApiService;
import app.util.CommonUtils;

import b.q.o;

import com.jalbenia.hindinews.pojo.photo.PhotoDetailContentPojo;

import j.b_2;
import j.d0;
import j.d_2;

import javax.inject.Inject;

/**
 * Every outcome is posted into result, which callers must assign before the call completes. This
 * class never creates it.
 */
public class PhotoDetailCallback implements d_2<PhotoDetailContentPojo> {

    @Inject
    public PhotoDetailCallback(ApiService repository) {
        this.repository = repository;
    }

    public o<PhotoDetailContentPojo> result;
    public ApiService repository;

    @Override
    public void a(b_2<PhotoDetailContentPojo> call, d0<PhotoDetailContentPojo> response) {
        if (response.a()){
            result.h(response.b);
        } else {
            // When response.a() is false the body is ignored. An empty PhotoDetailContentPojo
            // carries only the code from response.a.e and its message, so observers see one shape.
            PhotoDetailContentPojo apiStatus = new PhotoDetailContentPojo();
            apiStatus.setResponceCode(response.a.e);
            apiStatus.setErrorMessage(CommonUtils.getErrorMessage(response.a.e));
            result.h(apiStatus);
        }
    }

    @Override
    public void b(b_2<PhotoDetailContentPojo> call, Throwable t) {
        // A Throwable has no status, so it is always reported as 504.
        PhotoDetailContentPojo apiStatus = new PhotoDetailContentPojo();
        apiStatus.setResponceCode(504);
        apiStatus.setErrorMessage(CommonUtils.getErrorMessage(504));
        result.h(apiStatus);
    }

}
