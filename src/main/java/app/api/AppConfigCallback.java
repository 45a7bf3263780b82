package app.api;

import app.network.di.ApiService;
import app.util.CommonUtils;

import b.q.o;

import com.jalbenia.hindinews.pojo.config.AppConfig;

import j.b_2;
import j.d0;
import j.d_2;

import javax.inject.Inject;

/**
 * Every outcome is posted into result, which callers must assign before the call completes. This
 * class never creates it.
 */
public class AppConfigCallback implements d_2<AppConfig> {

    @Inject
    public AppConfigCallback(ApiService repository) {
        this.repository = repository;
    }

    public o<AppConfig> result;
    public ApiService repository;

    @Override
    public void a(b_2<AppConfig> call, d0<AppConfig> response) {
        if (response.a()){
            result.h(response.b);
        } else {
            // When response.a() is false the body is ignored. An empty AppConfig carries only the
            // code from response.a.e and its message.
            AppConfig apiStatus = new AppConfig();
            apiStatus.setResponceCode(response.a.e);
            apiStatus.setErrorMessage(CommonUtils.getErrorMessage(response.a.e));
            result.h(apiStatus);
        }
    }

    @Override
    public void b(b_2<AppConfig> call, Throwable t) {
        // A Throwable has no status, so it is always reported as 504.
        AppConfig apiStatus = new AppConfig();
        apiStatus.setResponceCode(504);
        apiStatus.setErrorMessage(CommonUtils.getErrorMessage(504));
        result.h(apiStatus);
    }

}
