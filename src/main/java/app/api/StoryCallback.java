package app.api;

import app.network.di.ApiService;
import app.util.CommonUtils;

import b.q.o;

import com.jalbenia.hindinews.pojo.story.StoryPojo;

import j.b_2;
import j.d0;
import j.d_2;

import javax.inject.Inject;

/**
 * Every outcome is posted into result, which callers must assign before the call completes. This
 * class never creates it.
 */
public class StoryCallback implements d_2<StoryPojo> {

    @Inject
    public StoryCallback(ApiService repository) {
        this.repository = repository;
    }

    public o<StoryPojo> result;
    public ApiService repository;

    @Override
    public void a(b_2<StoryPojo> call, d0<StoryPojo> response) {
        if (response.a()){
            result.h(response.b);
        } else {
            // When response.a() is false the body is ignored, and an empty StoryPojo carries the
            // code and its message.
            StoryPojo apiStatus = new StoryPojo();
            apiStatus.setResponceCode(response.a.e);
            apiStatus.setErrorMessage(CommonUtils.getErrorMessage(response.a.e));
            result.h(apiStatus);
        }
    }

    @Override
    public void b(b_2<StoryPojo> call, Throwable t) {
        // A Throwable has no status, so it is always reported as 504.
        StoryPojo apiStatus = new StoryPojo();
        apiStatus.setResponceCode(504);
        apiStatus.setErrorMessage(CommonUtils.getErrorMessage(504));
        result.h(apiStatus);
    }

}
