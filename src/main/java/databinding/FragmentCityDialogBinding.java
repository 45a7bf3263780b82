/*
 * Looks up the views of one state's city sheet once: title and close icon, the all-cities row with
 * its select icon, the city list, and the clear, remove, cancel and save actions; it binds no
 * values.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbenia.hindinews.R;

/** Binding of fragment_city_dialog, the city sheet of one state. */
public class FragmentCityDialogBinding extends ViewOnlyBinding {
    public final TextView titleText;
    public final ImageView closeButton;
    public final ImageView selectIcon;
    public final TextView allCitiesText;
    public final RecyclerView subSectionRecycler;
    public final TextView clearButton;
    public final TextView removeButton;
    public final TextView cancelButton;
    /**
     * Field names differ from their ids, for example titleText reads cityDialogTitle and
     * selectIcon reads allCitiesIcon, so match by id when editing the layout.
     */
    public final TextView saveButton;

    public FragmentCityDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        titleText = root.findViewById(R.id.cityDialogTitle);
        closeButton = root.findViewById(R.id.cityDialogClose);
        selectIcon = root.findViewById(R.id.allCitiesIcon);
        allCitiesText = root.findViewById(R.id.allCitiesText);
        subSectionRecycler = root.findViewById(R.id.subSectionRecycler);
        clearButton = root.findViewById(R.id.cityClearBtn);
        removeButton = root.findViewById(R.id.cityRemoveBtn);
        cancelButton = root.findViewById(R.id.cityCancelBtn);
        saveButton = root.findViewById(R.id.citySaveBtn);
    }
}
