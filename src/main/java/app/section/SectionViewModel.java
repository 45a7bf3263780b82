/*
 * Holds the injected SectionCallback and starts section feed loads through it.
 */
package app.section;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.api.SectionCallback;

import com.jalbenia.hindinews.pojo.section.SectionPojo;

import javax.inject.Inject;

public class SectionViewModel extends androidx.lifecycle.AndroidViewModel {
    @Inject
    public SectionCallback repository;
    public LiveData<SectionPojo> sectionData;

    /**
     * The repository must be set first; the same callback owns the API client and also receives
     * the enqueued response.
     */
    public void loadSection(String url) {
        SectionCallback callback = repository;
        callback.repository.getSectionFeed(url).enqueue(callback);
    }

    @Inject
    public SectionViewModel(Application application) {
        super(application);
    }

}
