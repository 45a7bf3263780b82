package app.ui.send;

import b.q.o;
import b.q.x;

/**
 * Holds only a fixed placeholder message, set once in the constructor.
 */
public class SendViewModel extends x {

    public o<String> message;

    public SendViewModel() {
        message = new o<>();
        message.h("This is send fragment");
    }
}
