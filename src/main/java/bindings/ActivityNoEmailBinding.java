/*
 * Finds the toolbar and the action button by id once, at construction, and stores the dark-mode
 * flag. bindViews is empty, so the flag is held but never applied to any view here.
 */
package bindings;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.jalbenia.hindinews.R;

import databinding.BoundLayout;

/**
 * activity_no_email: the toolbar, the message and its button.
 */
public class ActivityNoEmailBinding extends BoundLayout {

    public final Toolbar toolbar;
    public final Button actionButton;
    public boolean isDarkMode;

    public ActivityNoEmailBinding(Object component, View root) {
        super(component, root);
        toolbar = root.findViewById(R.id.toolbar);
        actionButton = root.findViewById(R.id.actionButton);
    }

    public void setIsDarkMode(boolean isDarkMode) {
        this.isDarkMode = isDarkMode;
    }

    @Override
    protected void bindViews() {
    }
}
