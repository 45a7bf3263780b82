package app.ui.tools;

import b.q.o;
import b.q.x;

public class ToolsViewModel extends x {

    public o<String> message;

    public ToolsViewModel() {
        message = new o<>();
        // The message holds this fixed text from construction on.
        message.h("This is tools fragment");
    }
}
