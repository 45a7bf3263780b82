package app.api;

import android.content.Context;

import app.network.di.ApiService;
import app.util.CommonUtils;

import b.q.o;

import com.jalbenia.hindinews.pojo.section.SectionPojo;

import j.b_2;
import j.d0;
import j.d_2;

import javax.inject.Inject;

/**
 * Every outcome is posted into result, which callers must assign before the call completes. This
 * class never creates it.
 */
public class SectionCallback implements d_2<SectionPojo> {

    @Inject
    public SectionCallback(ApiService repository) {
        this.repository = repository;
    }

    public o<SectionPojo> result;
    public ApiService repository;
    /**
     * Filled by field injection after construction, so it is still null inside the constructor.
     */
    @Inject
    public Context sectionContext;

    @Override
    public void a(b_2<SectionPojo> call, d0<SectionPojo> response) {
        if (response.a()) {
            result.h(response.b);
        } else {
            SectionPojo apiStatus = new SectionPojo();
            apiStatus.setResponceCode(response.a.e);
            apiStatus.setErrorMessage(CommonUtils.getErrorMessage(response.a.e));
            result.h(apiStatus);
        }
    }

    @Override
    public void b(b_2<SectionPojo> call, Throwable t) {
        // A Throwable has no status, so it is always reported as 504.
        SectionPojo apiStatus = new SectionPojo();
        apiStatus.setResponceCode(504);
        apiStatus.setErrorMessage(CommonUtils.getErrorMessage(504));
        result.h(apiStatus);
    }

}
