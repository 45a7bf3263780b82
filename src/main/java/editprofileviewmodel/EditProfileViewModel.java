/*
 * Holds two LiveData channels whose values are wrapped in Event, so each signal is taken once.
 */
package editprofileviewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import editprofileui.ProfileEditPayload;

import events.Event;

/**
 * Shared by the sign-in activity and its edit-profile screen: the screen posts where to go next
 * (navigationEvent) and which field to edit (editRequest).
 */
public class EditProfileViewModel extends ViewModel {

    public MutableLiveData<Event<Integer>> navigationEvent = new MutableLiveData<>();
    public MutableLiveData<Event<ProfileEditPayload>> editRequest = new MutableLiveData<>();

    public void submitEdit(ProfileEditPayload payload) {
        // setValue needs the main thread. A fresh Event for each call lets observers take each
        // request once, even after they subscribe again.
        editRequest.setValue(new Event<>(payload));
    }
}
