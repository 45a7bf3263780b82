package app.api;

import app.network.di.ApiService;
import app.util.CommonUtils;

import b.q.o;

import com.jalbenia.hindinews.pojo.home.HomePojo;

import j.b_2;
import j.d0;
import j.d_2;

import javax.inject.Inject;

/**
 * Every outcome is posted into result, which callers must assign before the call completes. This
 * class never creates it.
 */
public class HomeCallback implements d_2<HomePojo> {

    @Inject
    public HomeCallback(ApiService repository) {
        this.repository = repository;
    }

    public o<HomePojo> result;
    public ApiService repository;

    @Override
    public void a(b_2<HomePojo> call, d0<HomePojo> response) {
        if (response.a()){
            result.h(response.b);
        } else {
            // When response.a() is false the body is ignored, and an empty HomePojo carries the
            // code and its message.
            HomePojo apiStatus = new HomePojo();
            apiStatus.setResponceCode(response.a.e);
            apiStatus.setErrorMessage(CommonUtils.getErrorMessage(response.a.e));
            result.h(apiStatus);
        }
    }

    @Override
    public void b(b_2<HomePojo> call, Throwable t) {
        // A Throwable has no status, so it is always reported as 504.
        HomePojo apiStatus = new HomePojo();
        apiStatus.setResponceCode(504);
        apiStatus.setErrorMessage(CommonUtils.getErrorMessage(504));
        result.h(apiStatus);
    }

}
