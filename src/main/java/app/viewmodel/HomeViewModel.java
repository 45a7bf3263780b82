/*
 * Wraps two callbacks for the home screen. The feed request is enqueued with HomeCallback itself
 * as its callback, so answers land in that callback's result LiveData. The constructor creates
 * that LiveData if needed and exposes it as homeData. Cricket matches come from
 * CricketMatchesCallback, whose fetchCricketMatches returns the LiveData kept in cricketData.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.CricketMatchesCallback;
import app.api.HomeCallback;

import com.jalbenia.hindinews.pojo.cricket.CricketMatchesResponsePOJO;
import com.jalbenia.hindinews.pojo.home.HomePojo;

import javax.inject.Inject;

/**
 * The home feed and the cricket widget's matches. homeData exists from the start, so the fragment
 * can observe it before the first load; cricketData exists only after loadCricketScore.
 */
public class HomeViewModel extends AndroidViewModel {

    public HomeCallback repository;
    public CricketMatchesCallback cricketRepository;
    public LiveData<HomePojo> homeData;
    public LiveData<CricketMatchesResponsePOJO> cricketData;

    @Inject
    public HomeViewModel(Application application, HomeCallback repository, CricketMatchesCallback cricketRepository) {
        super(application);
        this.repository = repository;
        this.cricketRepository = cricketRepository;
        // The LiveData is created only when missing, so anything else holding the same callback
        // keeps observing the same object.
        if (repository.result == null) {
            repository.result = new MutableLiveData<>();
        }
        homeData = repository.result;
    }

    /**
     * Requests the home feed; the answer arrives in homeData.
     */
    public void loadFeed(String url) {
        repository.repository.getHomeFeed(url).enqueue(repository);
    }

    public void loadCricketScore(String url) {
        // cricketData is replaced with whatever the call returns. An observer of an earlier,
        // different LiveData would not see the new answers.
        cricketData = cricketRepository.fetchCricketMatches(url);
    }

    /**
     * Refetches the matches from the refresh timer. The answer arrives in the same cricketData.
     */
    public void fetchCricketMatches(String url) {
        cricketRepository.fetchCricketMatches(url);
    }
}
