/*
 * Lists the view model's states and decides at bind time whether each is ticked, by looking up
 * chosenSections for the state and for its cities. A tap is passed to SelectStateFragment: to
 * showCityDialog when the state has cities, or to toggleSection when it has none. isChosen is the
 * lookup that the popular-city list also uses.
 */
package com.jalbenia.hindinews.ui.state;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.config.Section;
import com.jalbenia.hindinews.pojo.config.SubSection;

import java.util.List;

/**
 * The states of the chooser. A state is shown ticked when it or one of its cities is chosen. A tap
 * on a state with cities opens its city dialog; a state without cities is chosen or dropped at once.
 */
public class StateSectionAdapter extends RecyclerView.Adapter<StateSectionAdapter.StateViewHolder> {

    public interface StateItemListener {
        void showCityDialog(int position);

        void toggleSection(int position);
    }

    public final SelectStateFragment fragment;

    public StateSectionAdapter(SelectStateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public StateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_state_section, parent, false);
        return new StateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StateViewHolder holder, int position) {
        Section section = fragment.viewModel.sections.get(position);
        holder.nameText.setText(section.getDisplayName());
        // The state's own itemChecked flag is rewritten on every bind from chosenSections, so it
        // always reflects the last redraw.
        section.setItemChecked(isChosen(section.getSectionID()));
        boolean anyChosen = section.isItemChecked();
        if (section.getSubcategory() != null) {
            for (SubSection city : section.getSubcategory()) {
                // The result is an OR over the cities. A state with cities X and Y shows ticked
                // when only Y is chosen, even though the state's own id is not.
                anyChosen |= isChosen(city.getSectionID());
            }
        }
        holder.itemView.setSelected(anyChosen);
        holder.checkIcon.setImageResource(anyChosen ? R.drawable.ic_city_selected : R.drawable.ic_add_red);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time so the tap goes to the row's current position.
            int index = holder.getAdapterPosition();
            List<SubSection> cities = fragment.viewModel.sections.get(index).getSubcategory();
            StateItemListener listener = fragment;
            // A null or empty city list counts as having no cities.
            if (cities != null && !cities.isEmpty()) {
                listener.showCityDialog(index);
            } else {
                listener.toggleSection(index);
            }
        });
    }

    /**
     * A linear scan comparing ids without regard to case. Chosen entries with a null id are
     * skipped, and a null sectionId never matches.
     */
    public final boolean isChosen(String sectionId) {
        for (SubSection chosen : fragment.viewModel.chosenSections) {
            if (chosen.getSectionID() != null && chosen.getSectionID().equalsIgnoreCase(sectionId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // Stays empty until the fragment has its view model.
        return fragment.viewModel == null ? 0 : fragment.viewModel.sections.size();
    }

    public static class StateViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final ImageView checkIcon;

        public StateViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.sectionName);
            checkIcon = view.findViewById(R.id.checkIcon);
        }
    }
}
