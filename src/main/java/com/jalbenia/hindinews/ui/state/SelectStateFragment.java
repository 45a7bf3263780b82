/*
 * Lets the user pick states and their cities from a fetched feed of sections, keeping the picks in
 * the view model's chosenSections list and saving them under "CITY_LIST" on save.
 * onActivityCreated wires the injected adapters, picks the full-screen or embedded layout from the
 * arguments, reloads earlier picks and starts a fetch whose results arrive through a
 * SectionsObserver on shared LiveData. showCityDialog edits one state's picks in a bottom sheet.
 * Each change to chosenSections is followed by chosenAdapter.notifyChanged and updateSaveButton so
 * the list, count and button styling stay in step.
 */
package com.jalbenia.hindinews.ui.state;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.comscore.Analytics;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.config.Section;
import com.jalbenia.hindinews.pojo.config.SubSection;
import com.jalbenia.hindinews.ui.section.fragment.BottomSectionFragment;
import com.jalbenia.hindinews.ui.section.fragment.SectionFragment;

import base.BaseFragment;

import data.FeedRepository;

import databinding.FragmentCityDialogBinding;
import databinding.FragmentSelectStateBinding;

import java.util.ArrayList;

import javax.inject.Inject;

import observer.SectionsObserver;

import section.SectionHost;
import section.StateViewModel;

import utils.PreferenceStore;
import utils.StringUtils;
import app.util.ViewModelFactory;

public class SelectStateFragment extends BaseFragment implements OtpTextWatcher.SelectListener,
        ChosenSubSectionAdapter.ChosenItemListener, StateSectionAdapter.StateItemListener
        , View.OnClickListener, CitySubSectionAdapter.CityItemListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Holds sections, chosenSections and the repository that every method here reads and changes;
     * it is created in onCreateView, so it is null before that.
     */
    public StateViewModel viewModel;
    public FragmentSelectStateBinding binding;
    /**
     * Stays empty until onActivityCreated reads the arguments; the menu label shows it only when
     * it is non-empty.
     */
    public String sectionName = "";
    public FragmentCityDialogBinding dialogBinding;

    @Inject
    public ViewModelFactory viewModelFactory;

    @Inject
    public OtpTextWatcher selectedAdapter;
    @Inject
    public ChosenSubSectionAdapter chosenAdapter;
    @Inject
    public StateSectionAdapter stateAdapter;

    /**
     * Rebuilt on each showCityDialog call; the dialog's clear button works through its two lists.
     */
    public CitySubSectionAdapter subSectionAdapter;
    /**
     * Cities of the open state whose IDs are already in chosenSections; the adapter gets this same
     * list object, so clearing one clears the other.
     */
    public ArrayList<SubSection> selectedSubSections;

    public BottomSheetDialog bottomSheet;

    public String feedUrl = "";

    /**
     * Never assigned in this class; every use is null-checked, so saving without a host still
     * persists the list.
     */
    public SectionHost sectionHost;

    /**
     * Set from the opened state's checked flag in showCityDialog; the first assignment to false is
     * always overwritten.
     */
    public boolean itemChecked = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle bundle) {
        // The view model is scoped to this fragment and built by the injected factory, so
        // injection must have run before this point.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(StateViewModel.class);
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_select_state, container, false, null);
        return binding.getRoot();
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // This will show textView instead of menu items.
        menu.clear();
        // Inflate the menu; this adds items to the actionBar if it is present.
        menuInflater.inflate(R.menu.section_menu, menu);
        TextView tvSection = (TextView) menu.findItem(R.id.action_section)
                .getActionView();
        // TextUtils.isEmpty also covers a null name read from arguments that lack "sectionName",
        // leaving the layout's own text.
        if (!TextUtils.isEmpty(sectionName)) {
            tvSection.setText(sectionName);
        }
        super.onCreateOptionsMenu(menu, menuInflater);
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All four buttons route to onClick, which tells them apart by view ID.
        binding.cancelButton.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
        binding.bottomSaveButton.setOnClickListener(this);
    }


    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        binding.selectedRecycler.setAdapter(selectedAdapter);
        binding.stateRecycler.setAdapter(stateAdapter);
        binding.chosenRecycler.setAdapter(chosenAdapter);

        // Assumes arguments were set; StateActivity always supplies them.
        sectionName = getArguments().getString("sectionName");
        feedUrl = getArguments().getString("sectionFeedUrl");
        // Only the presence of the key matters, not its value, so even a false "isFullScreen"
        // selects the full-screen layout.
        if (getArguments().containsKey("isFullScreen")) {
            binding.fullScreenLayout.setVisibility(View.VISIBLE);
            binding.embeddedLayout.setVisibility(View.GONE);
            binding.headerLayout.setVisibility(View.VISIBLE);
        } else {
            binding.fullScreenLayout.setVisibility(View.GONE);
            binding.embeddedLayout.setVisibility(View.VISIBLE);
            binding.headerLayout.setVisibility(View.GONE);
        }
        // Restores earlier picks before the feed arrives, so the count text is right even while
        // sections are loading.
        viewModel.chosenSections = viewModel.loadChosenSections();
        chosenAdapter.notifyChanged();
        updateSaveButton();

        binding.swipeRefreshLayout.setOnRefreshListener(this);

        // Share the repository's sections data with the view model, creating it on first use
        FeedRepository repository = viewModel.repository;
        // The LiveData is created once and kept on the repository, so later fetches and this view
        // model write to and read the same object.
        if (repository.sectionsData == null) {
            repository.sectionsData = new MutableLiveData<>();
        }
        viewModel.sectionsData = repository.sectionsData;
        // The repository is its own callback; it posts fetch results into sectionsData, which the
        // observer below receives.
        repository.apiService.fetchFeed(feedUrl).enqueue(repository);
        // Bound to the view lifecycle so updates stop once the view is destroyed and a recreated
        // view does not get a second observer.
        viewModel.sectionsData.observe(getViewLifecycleOwner(), new SectionsObserver(this, 2));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Paired with the exit call in onPause so analytics count only the time this fragment is
        // in the foreground.
        Analytics.notifyEnterForeground();
    }

    @Override
    public final void onPause() {
        super.onPause();
        Analytics.notifyExitForeground();
    }

    /**
     * Copies a state into a SubSection so it can sit in chosenSections beside cities; the
     * subcategory list is not copied.
     */
    public final SubSection toSubSection(Section section) {
        SubSection subSection = new SubSection();
        subSection.setFeedURL(section.getFeedURL());
        subSection.setDisplayHtml(section.getDisplayHtml());
        subSection.setDisplayHtmlurl(section.getDisplayHtmlurl());
        subSection.setDisplayName(section.getDisplayName());
        subSection.setDisplayNameEnglish(section.getDisplayNameEnglish());
        subSection.setSectionID(section.getSectionID());
        subSection.setItemChecked(section.isItemChecked());
        subSection.setThumbnailURL(section.getThumbnailURL());
        return subSection;
    }

    @SuppressLint("NewApi")
    public final void showCityDialog(int position) {
        itemChecked = false;
        selectedSubSections = new ArrayList<>();
        // Remembers whether the state itself is already chosen, before the city flags below are
        // reset.
        itemChecked = viewModel.sections.get(position).isItemChecked();
        // Rebuilds each city's checked flag from chosenSections: a city is checked only if some
        // chosen ID matches its own, ignoring case. The break adds a city once even if
        // chosenSections holds its ID twice.
        for (int j = 0; j < viewModel.sections.get(position).getSubcategory().size(); j++) {
            viewModel.sections.get(position).getSubcategory().get(j).setItemChecked(false);
            for (int i = 0; i < viewModel.chosenSections.size(); i++) {
                if (viewModel.chosenSections.get(i).getSectionID().
                        equalsIgnoreCase(
                                viewModel.sections.get(position).getSubcategory().get(j).getSectionID())) {
                    viewModel.sections.get(position).getSubcategory().get(j).setItemChecked(true);
                    selectedSubSections.add(viewModel.sections.get(position).getSubcategory().get(j));
                    break;
                }
            }
        }

        bottomSheet = new BottomSheetDialog(getContext(), R.style.CustomBottomSheetDialogTheme);

        dialogBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.fragment_city_dialog, null, false, null);
        bottomSheet.setContentView(dialogBinding.getRoot());
        bottomSheet.setCancelable(true);
        bottomSheet.show();

        // This styling is repeated and overridden below; the net rule is that save and remove look
        // active when any city is selected or the state itself is checked.
        if (selectedSubSections.size() > 0) {
            dialogBinding.saveButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.dialog_round_corner_save));
            dialogBinding.saveButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            dialogBinding.removeButton.setTextColor(Color.parseColor("#c5132b"));
            dialogBinding.removeButton.setSelected(true);
        } else {
            dialogBinding.saveButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.dialog_round_corner_un_save));
            dialogBinding.saveButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.cdUnSelectSaveText));
            dialogBinding.removeButton.setTextColor(Color.parseColor("#c1c1c1"));
            dialogBinding.removeButton.setSelected(false);
        }

        subSectionAdapter = new CitySubSectionAdapter(this);
        dialogBinding.titleText.setText(viewModel.sections.get(position).getDisplayName());
        // The adapter receives the view model's own subcategory list, so changes made through the
        // adapter change the sections in the view model.
        subSectionAdapter.subSections = viewModel.sections.get(position).getSubcategory();
        subSectionAdapter.selectedSubSections = selectedSubSections;
        dialogBinding.subSectionRecycler.setAdapter(subSectionAdapter);
        if (viewModel.sections.get(position).isItemChecked()) {
            dialogBinding.selectIcon.setImageResource(R.drawable.ic_city_selected);
        } else {
            dialogBinding.selectIcon.setImageResource(R.drawable.ic_add_red);
        }
        // Example: no chosen cities but a checked state still shows active buttons, because remove
        // must be able to drop the state.
        if (selectedSubSections.size() == 0) {
            dialogBinding.saveButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.dialog_round_corner_un_save));
            dialogBinding.saveButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.cdUnSelectSaveText));
            dialogBinding.removeButton.setTextColor(Color.parseColor("#c1c1c1"));
            dialogBinding.removeButton.setSelected(false);
            if (viewModel.sections.get(position).isItemChecked()) {
                dialogBinding.saveButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.dialog_round_corner_save));
                dialogBinding.saveButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                dialogBinding.removeButton.setTextColor(Color.parseColor("#c5132b"));
                dialogBinding.removeButton.setSelected(true);
            }

        } else {
            dialogBinding.saveButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.dialog_round_corner_save));
            dialogBinding.saveButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            dialogBinding.removeButton.setTextColor(Color.parseColor("#c5132b"));
            dialogBinding.removeButton.setSelected(true);
        }
        dialogBinding.allCitiesText.setText(getContext().getString(R.string.sampooran) + " " +
                viewModel.sections.get(position).getDisplayName());
        dialogBinding.closeButton.setOnClickListener(v -> bottomSheet.dismiss());
        dialogBinding.cancelButton.setOnClickListener(view -> bottomSheet.dismiss());
        // Clear only unchecks cities and empties the selection in the dialog; chosenSections is
        // left unchanged until save or remove.
        dialogBinding.clearButton.setOnClickListener(view -> {
            for (int i = 0; i < subSectionAdapter.subSections.size(); i++) {
                subSectionAdapter.subSections.get(i).setItemChecked(false);
            }
            subSectionAdapter.selectedSubSections.clear();
            subSectionAdapter.notifyDataSetChanged();
            dialogBinding.selectIcon.setImageResource(R.drawable.ic_add_red);
            dialogBinding.saveButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.dialog_round_corner_un_save));
            dialogBinding.saveButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.cdUnSelectSaveText));
            dialogBinding.removeButton.setTextColor(Color.parseColor("#c1c1c1"));
            dialogBinding.removeButton.setSelected(false);

        });

        // Save flips the state itself in or out of chosenSections, then checks again every city
        // whose ID is chosen, so flags reset by clear come back for cities still saved.
        dialogBinding.saveButton.setOnClickListener(view -> {
            toggleSection(position);
            for (int j = 0; j < viewModel.sections.get(position).getSubcategory().size(); j++) {
                for (int i = 0; i < viewModel.chosenSections.size(); i++) {
                    if (viewModel.chosenSections.get(i).getSectionID().
                            equalsIgnoreCase(
                                    viewModel.sections.get(position).getSubcategory().get(j).getSectionID())) {
                        viewModel.sections.get(position).getSubcategory().get(j).setItemChecked(true);
                        break;
                    }
                }
            }
            bottomSheet.dismiss();
        });

        // Unchecks the state and drops chosen entries whose IDs match the state or its cities.
        dialogBinding.removeButton.setOnClickListener(view -> {
            // After a removal i is stepped back so the entry that shifts into index i is checked
            // too. Example: [state, city B, other C] loses the state, then B, and ends as [C].
            for (int i = 0; i < viewModel.chosenSections.size(); i++) {
                // Runs only while chosenSections is non-empty, so the state stays checked if
                // nothing is chosen.
                viewModel.sections.get(position).setItemChecked(false);
                if (viewModel.chosenSections.get(i).getSectionID().
                        equalsIgnoreCase(viewModel.sections.get(position).getSectionID())) {
                    viewModel.chosenSections.remove(i);
                    i--;
                    continue;
                }
                for (int j = 0; j < viewModel.sections.get(position).getSubcategory().size(); j++) {
                    if (viewModel.chosenSections.get(i).getSectionID().
                            equalsIgnoreCase(
                                    viewModel.sections.get(position).getSubcategory().get(j).getSectionID())) {
                        viewModel.sections.get(position).getSubcategory().get(j).setItemChecked(false);
                        viewModel.chosenSections.remove(i);
                        i--;
                        selectedAdapter.notifyDataSetChanged();
                        // Switches to the full-screen layout while picks remain and back to the
                        // embedded one when none are left.
                        if (viewModel.chosenSections.size() > 0) {
                            binding.fullScreenLayout.setVisibility(View.VISIBLE);
                            binding.embeddedLayout.setVisibility(View.GONE);
                            binding.headerLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.fullScreenLayout.setVisibility(View.GONE);
                            binding.embeddedLayout.setVisibility(View.VISIBLE);
                            binding.headerLayout.setVisibility(View.GONE);
                        }

                        // Each entry is removed at most once, so the break moves on to the next
                        // chosen entry.
                        break;
                    }
                }
            }
            // The count and button refresh run even when nothing matched and nothing was removed.
            chosenAdapter.notifyChanged();
            updateSaveButton();
            bottomSheet.dismiss();
        });

    }

    // On toggle item
    public final void toggleSection(int position) {
        // Case-insensitive search for the state's ID; only the first match is removed if it occurs
        // more than once.
        boolean found = false;
        int m = 0;
        if (viewModel.chosenSections.size() > 0) {
            for (int i = 0; i < viewModel.chosenSections.size(); i++) {
                if (viewModel.chosenSections.get(i).getSectionID().
                        equalsIgnoreCase(viewModel.sections.get(position).getSectionID())) {
                    found = true;
                    m = i;
                    break;
                }
            }
            if (found) {
                viewModel.chosenSections.remove(m);
            } else {
                // New picks go to the front, so the most recent pick is listed first; both add
                // branches do the same.
                viewModel.chosenSections.add(0, toSubSection(viewModel.sections.get(position)));
            }
        } else {
            viewModel.chosenSections.add(0, toSubSection(viewModel.sections.get(position)));
        }
        chosenAdapter.notifyChanged();
        updateSaveButton();
    }

    // Update the chosen count and the save button
    public final void updateSaveButton() {
        // With no picks the prompt text and inactive styling are shown; otherwise the text gets
        // the count, e.g. three picks append " (3)".
        if (viewModel.chosenSections.size() == 0) {
            binding.chosenCountText.setText(getContext().getString(R.string.chose_city_state));
            // Only the button of the current layout is styled: saveButton in full-screen mode,
            // bottomSaveButton when embedded.
            if (getArguments().containsKey("isFullScreen")) {
                binding.saveButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.dialog_round_corner_un_save));
                binding.saveButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.cdUnSelectSaveText));
            } else {
                binding.bottomSaveButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.dialog_round_corner_un_save));
                binding.bottomSaveButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.cdUnSelectSaveText));
            }
        } else {
            binding.chosenCountText.setText(getContext().getString(R.string.chosen_city_state) + " (" + viewModel.chosenSections.size() + ")");
            if (getArguments().containsKey("isFullScreen")) {
                binding.saveButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.dialog_round_corner_save));
                binding.saveButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            } else {
                binding.bottomSaveButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.dialog_round_corner_save));
                binding.bottomSaveButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            }
        }
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.cancelBtn || view.getId() == R.id.closeIV) {
            getActivity().onBackPressed();
        } else if (view.getId() == R.id.unSelectsaveBtn
                || view.getId() == R.id.saveBtn) {
            // Saving is ignored when nothing is chosen, so an empty list is never stored over
            // earlier picks.
            if (StringUtils.size(viewModel.chosenSections) > 0) {
                PreferenceStore.save(viewModel.getApplication().getApplicationContext(), "CITY_LIST",
                        viewModel.chosenSections);
                if (sectionHost != null) {
                    // The host's top section fragment is refreshed in preference to the bottom
                    // one; only one of them is updated.
                    SectionFragment sectionFragment = sectionHost.sectionFragment;
                    BottomSectionFragment bsFragment = sectionHost.bottomSectionFragment;
                    if (sectionFragment != null) {
                        sectionFragment.refreshSections();
                    } else if (bsFragment != null) {
                        bsFragment.setupSections();
                    }
                }
                // Full-screen mode leaves the screen; embedded mode lets the host react instead.
                if (getArguments().containsKey("isFullScreen")) {
                    getActivity().onBackPressed();
                } else if (sectionHost != null) {
                    sectionHost.onCitySaved();
                }
            }

        }
    }

    @Override
    public final void onRefresh() {
        // Does nothing before the view model exists or when no feed URL was given.
        if (viewModel != null && !TextUtils.isEmpty(feedUrl)) {
            viewModel.chosenSections = viewModel.loadChosenSections();
            chosenAdapter.notifyChanged();
            updateSaveButton();
            FeedRepository repository = viewModel.repository;
            // New results reach the observer registered in onActivityCreated through the shared
            // LiveData, so no new observer is added here.
            repository.apiService.fetchFeed(feedUrl).enqueue(repository);
            if (getArguments().containsKey("isFullScreen")) {
                binding.fullScreenLayout.setVisibility(View.VISIBLE);
                binding.embeddedLayout.setVisibility(View.GONE);
                binding.headerLayout.setVisibility(View.VISIBLE);
            } else {
                binding.fullScreenLayout.setVisibility(View.GONE);
                binding.embeddedLayout.setVisibility(View.VISIBLE);
                binding.headerLayout.setVisibility(View.GONE);
            }

        }
    }

}
