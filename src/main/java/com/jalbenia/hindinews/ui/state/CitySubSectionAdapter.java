/*
 * Shows one state's cities in the city dialog. Each tap flips the city's own itemChecked flag and
 * records it in this adapter's selectedSubSections. The same choice is written into the shared
 * chosenSections through OtpTextWatcher.setChosen, and then all lists and the save button are
 * refreshed.
 */
package com.jalbenia.hindinews.ui.state;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.config.SubSection;

import java.util.ArrayList;
import java.util.List;

/**
 * The cities of one state in the city dialog. A tap ticks or unticks the city and adds it to, or
 * drops it from, the chosen list at once.
 */
public class CitySubSectionAdapter extends RecyclerView.Adapter<OtpTextWatcher.CityViewHolder> {

    public interface CityItemListener {
        void updateSaveButton();
    }

    public final SelectStateFragment fragment;
    /**
     * The cities of the state being shown. The field is public and replaced from outside, and a
     * null list counts as empty.
     */
    public List<SubSection> subSections = new ArrayList<>();
    /**
     * Only taps made in this adapter are tracked here. Removal matches by equals, not by section
     * id.
     */
    public ArrayList<SubSection> selectedSubSections = new ArrayList<>();

    public CitySubSectionAdapter(SelectStateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public OtpTextWatcher.CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_sub_section, parent, false);
        return new OtpTextWatcher.CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OtpTextWatcher.CityViewHolder holder, int position) {
        SubSection city = subSections.get(position);
        // The tick comes from the city's own flag, not from chosenSections as in the popular-city
        // list.
        holder.bind(city, city.isItemChecked());
        holder.itemView.setOnClickListener(v -> {
            SubSection clicked = subSections.get(holder.getAdapterPosition());
            clicked.setItemChecked(!clicked.isItemChecked());
            if (clicked.isItemChecked()) {
                selectedSubSections.add(clicked);
            } else {
                selectedSubSections.remove(clicked);
            }
            // Adding an id that is already chosen changes nothing, while unticking drops every
            // entry with that id.
            OtpTextWatcher.setChosen(fragment.viewModel.chosenSections, clicked, clicked.isItemChecked());
            notifyDataSetChanged();
            // Redraws the chosen, state and popular-city lists, so a state whose city was just
            // ticked shows as chosen.
            fragment.chosenAdapter.notifyChanged();
            CityItemListener listener = fragment;
            listener.updateSaveButton();
        });
    }

    @Override
    public int getItemCount() {
        return subSections == null ? 0 : subSections.size();
    }
}
