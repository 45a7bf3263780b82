/*
 * An activity-scoped view model whose static navigateOnEvents wires three event streams to one
 * NavController. Destination IDs from this model and from EditProfileViewModel's navigationEvent
 * go straight to navigate. editRequest payloads are turned into a Bundle for the update-profile
 * screen. Both view models come from the activity's ViewModelProvider, so fragments that fetch
 * them from their activity post into the same instances observed here.
 */
package profileviewmodel;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;

import com.jalbenia.hindinews.R;

import editprofileviewmodel.EditProfileViewModel;

import events.Event;

import livedata.EventObserver;

/**
 * Shared by the sign-in activity and the profile screen: the profile posts the action to take
 * (editProfileEvent).
 */
public class ProfileViewModel extends ViewModel {

    /**
     * Values are destination IDs passed straight to NavController.navigate.
     */
    public MutableLiveData<Event<Integer>> editProfileEvent = new MutableLiveData<>();

    /**
     * The sign-in activity's part: it takes the actions that the profile and edit-profile screens
     * post to their activity-scoped view models. An edit request opens the field's editor with
     * "caption" as its type and "value" as its current text.
     */
    public static void navigateOnEvents(FragmentActivity activity, NavController navController) {
        // Each call adds new observers, so this should run once per activity; a second call would
        // navigate twice per event.
        ViewModelProvider provider = new ViewModelProvider(activity);
        provider.get(ProfileViewModel.class).editProfileEvent.observe(activity, new EventObserver<>(navController::navigate));
        EditProfileViewModel editProfile = provider.get(EditProfileViewModel.class);
        editProfile.navigationEvent.observe(activity, new EventObserver<>(navController::navigate));
        editProfile.editRequest.observe(activity, new EventObserver<>(payload -> {
            Bundle args = new Bundle();
            // The payload must hold an Integer under "caption"; a missing value unboxes null and
            // throws.
            args.putInt("type", (Integer) payload.values.get("caption"));
            args.putString("value", (String) payload.values.get("value"));
            navController.navigate(R.id.action_editProfileFragment_to_updateProfileFragment, args);
        }));
    }
}
