/*
 * Exposes one LiveData message that is set to a fixed text when the view model is built.
 */
package app.ui.tools;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ToolsViewModel extends ViewModel {

    public MutableLiveData<String> message;

    public ToolsViewModel() {
        message = new MutableLiveData<>();
        message.setValue("This is tools fragment");
    }
}
