/*
 * Loads the app config from NetworkModule.configUrl() through AppConfigCallback, which is enqueued
 * as its own callback. The constructor runs fetchConfig, so the request starts as soon as the view
 * model is built.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.AppConfigCallback;
import app.network.di.NetworkModule;

import com.jalbenia.hindinews.pojo.config.AppConfig;

import javax.inject.Inject;

/**
 * Fetches the app config once when it is created, and again on each fetchConfig(). Every outcome,
 * success or error, arrives in configResult.
 */
public class SplashViewModel extends AndroidViewModel {

    public AppConfigCallback repository;
    public MutableLiveData<AppConfig> configResult;

    @Inject
    public SplashViewModel(Application application, AppConfigCallback repository) {
        super(application);
        this.repository = repository;
        fetchConfig();
    }

    public void fetchConfig() {
        // The callback posts into its result, which nothing else creates. It is made once, so a
        // retry delivers into the LiveData the activity already observes.
        if (repository.result == null) {
            repository.result = new MutableLiveData<>();
        }
        configResult = repository.result;
        // Each call enqueues a new request, even while an earlier one is still running. All the
        // answers post into the same configResult.
        repository.repository.getConfig(NetworkModule.configUrl()).enqueue(repository);
    }
}
