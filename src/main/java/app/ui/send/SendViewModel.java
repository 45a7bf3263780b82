/*
 * View model whose LiveData message holds a fixed text from construction.
 */
package app.ui.send;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SendViewModel extends ViewModel {

    public MutableLiveData<String> message;

    public SendViewModel() {
        message = new MutableLiveData<>();
        message.setValue("This is send fragment");
    }
}
