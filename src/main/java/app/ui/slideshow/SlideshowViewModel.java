/*
 * View model whose LiveData message holds a fixed text from construction onward.
 */
package app.ui.slideshow;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SlideshowViewModel extends ViewModel {

    public MutableLiveData<String> message;

    public SlideshowViewModel() {
        message = new MutableLiveData<>();
        message.setValue("This is slideshow fragment");
    }

}
