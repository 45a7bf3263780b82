/*
 * Keeps the data of the state/city chooser. sections holds the fetched states and chosenSections
 * the entries picked so far; loadChosenSections seeds the picks from what was last saved. The list
 * in memory and the stored list can differ until the screen saves. sectionsData and repository are
 * filled after construction, repository by StateViewModelProvider.
 */
package section;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.jalbenia.hindinews.pojo.SelectStatePojo;
import com.jalbenia.hindinews.pojo.config.Section;
import com.jalbenia.hindinews.pojo.config.SubSection;

import data.FeedRepository;

import java.util.ArrayList;
import java.util.List;

import utils.PreferenceStore;

/**
 * State of the state/city chooser: the states fetched from the section feed, and the entries the
 * user has chosen so far (stored under "CITY_LIST" only when the screen saves them).
 */
public class StateViewModel extends AndroidViewModel {

    public List<Section> sections = new ArrayList<>();
    public ArrayList<SubSection> chosenSections = new ArrayList<>();
    public LiveData<SelectStatePojo> sectionsData;
    public FeedRepository repository;

    public StateViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The stored choice; an empty list when nothing was saved yet.
     */
    public ArrayList<SubSection> loadChosenSections() {
        // Reads through the application context, so any screen holding this model can call it.
        return PreferenceStore.getList(getApplication(), SubSection.class, "CITY_LIST");
    }
}
