package app.api;

import androidx.lifecycle.LiveData;

import app.network.di.ApiService;
import app.util.CommonUtils;

import b.q.o;

import com.jalbenia.hindinews.pojo.cricket.CricketMatchesResponsePOJO;

import j.b_2;
import j.d0;
import j.d_2;

import javax.inject.Inject;

/**
 * Callers are expected to go through fetchCricketMatches, which creates result before any response
 * can arrive.
 */
public class CricketMatchesCallback implements d_2<CricketMatchesResponsePOJO> {

    @Inject
    public CricketMatchesCallback(ApiService repository) {
        this.repository = repository;
    }

    public o<CricketMatchesResponsePOJO> result;
    public ApiService repository;

    public LiveData<CricketMatchesResponsePOJO> fetchCricketMatches(String cricketURL) {
        // result is created once and reused, so later fetches post into the LiveData that
        // observers already hold.
        if( result == null)
            result = new o<>();
        // The request starts only after result exists, so neither handler sees it null.
        repository.fetchCricketMatches(cricketURL).V(this);
        return result;
    }

    @Override
    public void a(b_2<CricketMatchesResponsePOJO> call, d0<CricketMatchesResponsePOJO> response) {
        if (response.a()){
            result.h(response.b);
        } else {
            CricketMatchesResponsePOJO apiStatus = new CricketMatchesResponsePOJO();
            apiStatus.setResponceCode(response.a.e);
            apiStatus.setErrorMessage(CommonUtils.getErrorMessage(response.a.e));
            result.h(apiStatus);
        }
    }

    @Override
    public void b(b_2<CricketMatchesResponsePOJO> call, Throwable t) {
        // A Throwable has no status, so it is always reported as 504.
        CricketMatchesResponsePOJO apiStatus = new CricketMatchesResponsePOJO();
        apiStatus.setResponceCode(504);
        apiStatus.setErrorMessage(CommonUtils.getErrorMessage(504));
        result.h(apiStatus);
    }

}
