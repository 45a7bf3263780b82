/*
 * Shows the popular cities and holds the chosen-list rule that the other chooser adapters share. A
 * row's tick is recomputed from chosenSections through the state adapter's isChosen, so a city
 * chosen elsewhere appears ticked here too. Its view holder is also used by the city dialog's
 * adapter.
 */
package com.jalbenia.hindinews.ui.state;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.config.SubSection;

import java.util.ArrayList;
import java.util.List;

/**
 * The popular cities of the chooser (the class keeps the name the build gave it). Each is shown
 * ticked while chosen; a tap adds it to the chosen list or drops it.
 */
public class OtpTextWatcher extends RecyclerView.Adapter<OtpTextWatcher.CityViewHolder> {

    public interface SelectListener {
        void updateSaveButton();
    }

    public final SelectStateFragment fragment;
    /**
     * Public and filled from outside. Unlike the other lists it has no null guard, so it must stay
     * non-null.
     */
    public List<SubSection> popularCities = new ArrayList<>();

    public OtpTextWatcher(SelectStateFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Adds the entry at the top of the chosen list, or drops every entry with its id.
     */
    public static void setChosen(List<SubSection> chosen, SubSection entry, boolean add) {
        // The list is walked from the end so that removing index i does not skip the entry that
        // moves into i. With chosen [A, B, A2], where A and A2 share an id, dropping A removes
        // index 2 and then index 0.
        for (int i = chosen.size() - 1; i >= 0; i--) {
            // Ids match without regard to case. Chosen entries with a null id never match, so they
            // are never removed here.
            if (chosen.get(i).getSectionID() != null && chosen.get(i).getSectionID().equalsIgnoreCase(entry.getSectionID())) {
                if (add) {
                    // An id that is already chosen is not added again, so chosenSections holds no
                    // duplicate ids.
                    return;
                }
                chosen.remove(i);
            }
        }
        if (add) {
            // Inserting at 0 keeps the chosen list newest first.
            chosen.add(0, entry);
        }
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_sub_section, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, int position) {
        SubSection city = popularCities.get(position);
        // The stateAdapter must exist before this list binds, because the tick is read through it.
        boolean chosen = fragment.stateAdapter.isChosen(city.getSectionID());
        holder.bind(city, chosen);
        holder.itemView.setOnClickListener(v -> {
            SubSection clicked = popularCities.get(holder.getAdapterPosition());
            // Flips the choice: the city is added when it is not chosen and dropped when it is,
            // based on the shared list at the time of the tap.
            setChosen(fragment.viewModel.chosenSections, clicked, !fragment.stateAdapter.isChosen(clicked.getSectionID()));
            fragment.chosenAdapter.notifyChanged();
            SelectListener listener = fragment;
            listener.updateSaveButton();
        });
    }

    @Override
    public int getItemCount() {
        return popularCities.size();
    }

    /**
     * Used by both city lists. bind sets the row's selected state and swaps the icon between the
     * selected mark and the add mark.
     */
    public static class CityViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final ImageView checkIcon;

        public CityViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.sectionName);
            checkIcon = view.findViewById(R.id.checkIcon);
        }

        public void bind(SubSection city, boolean checked) {
            nameText.setText(city.getDisplayName());
            itemView.setSelected(checked);
            checkIcon.setImageResource(checked ? R.drawable.ic_city_selected : R.drawable.ic_add_red);
        }
    }
}
