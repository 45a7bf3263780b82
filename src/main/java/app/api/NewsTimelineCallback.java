package app.api;

import app.network.di.ApiService;
import app.util.CommonUtils;

import b.q.o;

import com.jalbenia.hindinews.pojo.newstimeline.NewsTimeLinePojo;

import j.b_2;
import j.d0;
import j.d_2;

import javax.inject.Inject;

/**
 * Every outcome is posted into result, which callers must assign before the call completes. This
 * class never creates it.
 */
public class NewsTimelineCallback implements d_2<NewsTimeLinePojo> {

    @Inject
    public NewsTimelineCallback(ApiService repository) {
        this.repository = repository;
    }

    public o<NewsTimeLinePojo> result;
    public ApiService repository;

    @Override
    public void a(b_2<NewsTimeLinePojo> call, d0<NewsTimeLinePojo> response) {
        if (response.a()){
            result.h(response.b);
        } else {
            // When response.a() is false the body is ignored, and an empty NewsTimeLinePojo
            // carries only the code from response.a.e and its message.
            NewsTimeLinePojo apiStatus = new NewsTimeLinePojo();
            apiStatus.setResponceCode(response.a.e);
            apiStatus.setErrorMessage(CommonUtils.getErrorMessage(response.a.e));
            result.h(apiStatus);
        }
    }

    @Override
    public void b(b_2<NewsTimeLinePojo> call, Throwable t) {
        // A Throwable has no status, so it is always reported as 504.
        NewsTimeLinePojo apiStatus = new NewsTimeLinePojo();
        apiStatus.setResponceCode(504);
        apiStatus.setErrorMessage(CommonUtils.getErrorMessage(504));
        result.h(apiStatus);
    }

}
