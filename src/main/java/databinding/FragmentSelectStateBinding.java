/*
 * Looks up the views of the state chooser once and binds no values: a header with cancel, save and
 * close actions, a count text with its recycler, a swipe-to-refresh container, full-screen and
 * embedded layouts, the selected and full state lists, and a bottom save action.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalbenia.hindinews.R;

/** Binding of fragment_select_state. */
public class FragmentSelectStateBinding extends ViewOnlyBinding {
    public final LinearLayout headerLayout;
    public final TextView cancelButton;
    public final TextView saveButton;
    public final ImageView closeButton;
    public final TextView chosenCountText;
    public final RecyclerView chosenRecycler;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final LinearLayout fullScreenLayout;
    public final LinearLayout embeddedLayout;
    public final RecyclerView selectedRecycler;
    public final RecyclerView stateRecycler;
    public final TextView bottomSaveButton;

    public FragmentSelectStateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        headerLayout = root.findViewById(R.id.headerLayout);
        cancelButton = root.findViewById(R.id.cancelBtn);
        saveButton = root.findViewById(R.id.saveBtn);
        closeButton = root.findViewById(R.id.closeIV);
        chosenCountText = root.findViewById(R.id.chosenCountText);
        chosenRecycler = root.findViewById(R.id.chosenRecycler);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        fullScreenLayout = root.findViewById(R.id.fullScreenLayout);
        embeddedLayout = root.findViewById(R.id.embeddedLayout);
        selectedRecycler = root.findViewById(R.id.selectedRecycler);
        stateRecycler = root.findViewById(R.id.stateRecycler);
        // bottomSaveButton reads the unSelectsaveBtn id, a second save action distinct from
        // saveButton, so a click handler set on one does not cover the other.
        bottomSaveButton = root.findViewById(R.id.unSelectsaveBtn);
    }
}
