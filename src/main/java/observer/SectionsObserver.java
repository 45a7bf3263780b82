/*
 * Applies a state-list answer to the city chooser. The pull-to-refresh spinner always stops. Then,
 * only if states are present, they replace the view model's sections, the popular cities go to the
 * quick-pick adapter, and both lists are redrawn.
 */
package observer;

import androidx.lifecycle.Observer;

import com.jalbenia.hindinews.pojo.SelectStatePojo;
import com.jalbenia.hindinews.ui.state.SelectStateFragment;

import java.util.ArrayList;

/**
 * Receives the state feed of the city chooser: the states go into the view model and the state
 * list, the popular cities into the quick-pick list. An error answer (no states) leaves both lists
 * as they were. The id is the one the compiler's lambda group gave this observer; the chooser uses 2.
 */
public class SectionsObserver implements Observer<SelectStatePojo> {
    public final SelectStateFragment fragment;
    public final int id;

    public SectionsObserver(SelectStateFragment fragment, int id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public void onChanged(SelectStatePojo pojo) {
        // Stopped before the null check, so the spinner also ends on an error answer.
        fragment.binding.swipeRefreshLayout.setRefreshing(false);
        if (pojo == null || pojo.getStates() == null) {
            return;
        }
        fragment.viewModel.sections = pojo.getStates();
        // A missing popular-city list becomes an empty list, so the adapter never holds null.
        fragment.selectedAdapter.popularCities = pojo.getPopularCity() != null
                ? pojo.getPopularCity() : new ArrayList<>();
        // Whole-list redraws, since the new data may differ in size and order from what was shown
        // before.
        fragment.stateAdapter.notifyDataSetChanged();
        fragment.selectedAdapter.notifyDataSetChanged();
    }
}
