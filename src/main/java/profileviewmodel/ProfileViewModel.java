package profileviewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import events.Event;

/**
 * Shared by the sign-in activity and the profile screen: the profile posts the action to take
 * (editProfileEvent).
 */
public class ProfileViewModel extends ViewModel {

    public MutableLiveData<Event<Integer>> editProfileEvent = new MutableLiveData<>();
}
