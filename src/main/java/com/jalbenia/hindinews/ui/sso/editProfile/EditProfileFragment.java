/*
 * Shows the stored profile (name, email, phone and gender) and routes taps on each row's edit
 * icon. onActivityCreated reads the values from preferences, formats the phone number, chooses
 * which email to show, and sets each row's visibility and text. onClick either posts a navigation
 * event to the reset-password screen or calls openEditDialog. openEditDialog wraps a caption code
 * and the row's current text in a ProfileEditPayload for the activity-scoped EditProfileViewModel.
 * The codes are 0 for name, 1 for email, 2 for phone and 3 for gender.
 */
package com.jalbenia.hindinews.ui.sso.editProfile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.jalbenia.hindinews.R;

import databinding.EditProfileBinding;

import base.BaseFragment;

import events.Event;

import utils.ScreenTracker;
import utils.StringUtils;

import editprofileviewmodel.EditProfileViewModel;

import editprofileui.ProfileEditPayload;

public class EditProfileFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Assigned in onCreateView; read when the rows are filled and again when a click copies a
     * row's current text.
     */
    public EditProfileBinding binding;
    public Context context;

    public EditProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_profile, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = requireContext();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Everything below needs both the binding from onCreateView and the context from onAttach.
        binding.setLocale(StringUtils.getLocale(context));

        binding.imgViewName.setOnClickListener(this);
        binding.imgViewEmail.setOnClickListener(this);
        binding.imgViewPassword.setOnClickListener(this);
        binding.imgViewPhone.setOnClickListener(this);
        binding.imgViewGender.setOnClickListener(this);

        binding.dividerView.setVisibility(View.GONE);

        // Each value comes from preferences; an empty value hides or defaults its row further
        // down.
        String userName = StringUtils.getPreference(context, "userName");
        String userEmail = StringUtils.getPreference(context, "userSecondaryEmail");
        // The secondary email wins; the primary email is read only when the secondary one is
        // empty.
        if (StringUtils.isEmpty(userEmail)) {
            userEmail = StringUtils.getPreference(context, "userEmail");
        }
        String userMobile = StringUtils.getPreference(context, "userPhoneNumber");

        if (StringUtils.isNotEmpty(userMobile)) { //format number
            // Adds a leading plus only when the number has none anywhere, so "12345" becomes
            // "+12345" while "+12345" stays as it is.
            if (!userMobile.contains("+")) {
                userMobile = "+" + userMobile;
            }
        }

        String userGender = StringUtils.getPreference(context, "userGender");

        if (StringUtils.isNotEmpty(userName)) {
            binding.nameRow.setVisibility(View.VISIBLE);
            binding.nameText.setText(userName);
        } else {
            binding.nameRow.setVisibility(View.GONE);
            binding.nameText.setText("");
        }

        // An email that is empty or contains the marker substring counts as missing. When an email
        // is shown, its edit icon is hidden, so an existing email cannot be tapped to edit here.
        if (userEmail == null || StringUtils.isEmpty(userEmail) || userEmail.contains("htdigital.sso")) {
            // Trace: with an empty secondary email and a primary email holding the marker, this
            // reread gives an empty value, so the row hides and the icon appears for adding one.
            // If the secondary email itself holds the marker, the reread returns it and it is
            // shown.
            userEmail = StringUtils.getPreference(context, "userSecondaryEmail");
            if (StringUtils.isEmpty(userEmail)) {
                binding.imgViewEmail.setVisibility(View.VISIBLE);
                binding.emailRow.setVisibility(View.GONE);
                binding.emailText.setText("");
            } else {
                binding.imgViewEmail.setVisibility(View.GONE);
                binding.emailRow.setVisibility(View.VISIBLE);
                binding.emailText.setText(userEmail);
            }
        } else {
            binding.imgViewEmail.setVisibility(View.GONE);
            binding.emailRow.setVisibility(View.VISIBLE);
            binding.emailText.setText(userEmail);
        }

        if (StringUtils.isNotEmpty(userMobile)) {
            binding.phoneRow.setVisibility(View.VISIBLE);
            binding.phoneText.setText(userMobile);
        } else {
            // With no phone the edit icon becomes an add icon; tapping it still opens the edit
            // flow with an empty value.
            binding.imgViewPhone.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_add));
            binding.phoneRow.setVisibility(View.GONE);
            binding.phoneText.setText("");
        }

        if (StringUtils.isNotEmpty(userGender)) {
            binding.genderRow.setVisibility(View.VISIBLE);
            // Only "M" and "F", ignoring case and surrounding spaces, map to Male and Female; any
            // other stored code shows Prefer Not To Say.
            if (userGender.trim().equalsIgnoreCase("M")) {
                binding.genderText.setText("Male");
            } else if (userGender.trim().equalsIgnoreCase("F")) {
                binding.genderText.setText("Female");
            } else {
                binding.genderText.setText("Prefer Not To Say");
            }
        } else {
            // Unlike the other rows, the gender row stays visible and shows the default text when
            // nothing is stored.
            binding.genderRow.setVisibility(View.VISIBLE);
            binding.genderText.setText("Prefer Not To Say");
        }

        ScreenTracker.trackScreen(getContext(), "screen_view_others");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.imgViewName) {
            // Each edit starts from the text the row shows now, which is empty for a hidden row.
            openEditDialog(0, binding.nameText.getText().toString());
        } else if (id == R.id.imgViewEmail) {
            openEditDialog(1, binding.emailText.getText().toString());
        } else if (id == R.id.imgViewPhone) {
            openEditDialog(2, binding.phoneText.getText().toString());
        } else if (id == R.id.imgViewPassword) {
            // Activity-scoped, so this is the same instance that openEditDialog reaches.
            EditProfileViewModel viewModel = new ViewModelProvider(getActivity()).get(EditProfileViewModel.class);

            Bundle args = new Bundle();

            // The target is sent as a navigation action id wrapped in an Event; the local bundle
            // is not attached to it.
            viewModel.navigationEvent.setValue(new Event<>(R.id.action_editProfileFragment_to_resetPasswordFragment));

        } else if (id == R.id.imgViewGender) {
            openEditDialog(3, binding.genderText.getText().toString());
        }
    }

    /**
     * flag is the caption code chosen in onClick and value the row's current text. Both go into
     * the payload's values map under the keys "caption" and "value", and submitEdit then hands the
     * payload to the activity-scoped view model.
     */
    public void openEditDialog(int flag, String value) {
        //open edit dialog
        EditProfileViewModel viewModel = new ViewModelProvider(getActivity()).get(EditProfileViewModel.class);

        ProfileEditPayload payload = new ProfileEditPayload(0);
        payload.values.put("caption", flag);
        payload.values.put("value", value);

        viewModel.submitEdit(payload);
    }
}
