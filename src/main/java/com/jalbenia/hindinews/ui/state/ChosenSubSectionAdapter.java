/*
 * Shows the view model's chosenSections list, which this adapter shares with the state, city and
 * popular-city adapters through SelectStateFragment. Removing a row edits that shared list,
 * redraws the sibling lists whose ticks depend on it, and then has the fragment refresh its save
 * button.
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

/**
 * The chosen states and cities, newest first, each with a remove button.
 */
public class ChosenSubSectionAdapter extends RecyclerView.Adapter<ChosenSubSectionAdapter.ChosenViewHolder> {

    /**
     * SelectStateFragment must implement this, because the click handler assigns the fragment to
     * it.
     */
    public interface ChosenItemListener {
        void updateSaveButton();
    }

    public final SelectStateFragment fragment;

    public ChosenSubSectionAdapter(SelectStateFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The chosen list changed: redraws it and the ticks of the state and popular-city lists.
     */
    public final void notifyChanged() {
        // The state and popular-city ticks are derived from chosenSections on every bind, so they
        // are redrawn whenever that list changes. Either sibling adapter may still be null.
        notifyDataSetChanged();
        if (fragment.stateAdapter != null) {
            fragment.stateAdapter.notifyDataSetChanged();
        }
        if (fragment.selectedAdapter != null) {
            fragment.selectedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public ChosenViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chosen_section, parent, false);
        return new ChosenViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChosenViewHolder holder, int position) {
        // The list is newest first because OtpTextWatcher.setChosen inserts each new choice at
        // index 0.
        SubSection chosen = fragment.viewModel.chosenSections.get(position);
        holder.nameText.setText(chosen.getDisplayName());
        holder.removeIcon.setOnClickListener(v -> {
            // The position is read at click time because earlier removals shift rows. After
            // removing row 0, the row bound at position 2 sits at 1.
            fragment.viewModel.chosenSections.remove(holder.getAdapterPosition());
            notifyChanged();
            ChosenItemListener listener = fragment;
            listener.updateSaveButton();
        });
    }

    @Override
    public int getItemCount() {
        // Stays at zero until the fragment has its view model.
        return fragment.viewModel == null ? 0 : fragment.viewModel.chosenSections.size();
    }

    public static class ChosenViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final ImageView removeIcon;

        public ChosenViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.sectionName);
            removeIcon = view.findViewById(R.id.removeIcon);
        }
    }
}
