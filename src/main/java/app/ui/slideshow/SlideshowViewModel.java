package app.ui.slideshow;

import b.q.o;
import b.q.x;

/**
 * Holds only a fixed placeholder message, set once in the constructor.
 */
public class SlideshowViewModel extends x {

    public o<String> message;

    public SlideshowViewModel() {
        message = new o<>();
        message.h("This is slideshow fragment");
    }

}
