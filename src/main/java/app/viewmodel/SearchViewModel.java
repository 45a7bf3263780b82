/*
 * Exposes the search callback's result LiveData as searchData.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.HomeScreenCallback;

import com.jalbenia.hindinews.pojo.home.HomePojo;

import javax.inject.Inject;

/**
 * Search results. Each page is requested through the repository, and every answer arrives in
 * searchData, which exists from the start.
 */
public class SearchViewModel extends AndroidViewModel {

    public HomeScreenCallback repository;
    public LiveData<HomePojo> searchData;

    @Inject
    public SearchViewModel(Application application, HomeScreenCallback repository) {
        super(application);
        this.repository = repository;
        // Creating the LiveData only when it is absent means a later SearchViewModel given the
        // same callback observes the existing LiveData rather than replacing it.
        if (repository.result == null) {
            repository.result = new MutableLiveData<>();
        }
        searchData = repository.result;
    }
}
