/*
 * Abstract binding base that holds an expandable list and its progress bar as final fields, for
 * layouts such as the timeline. Subclasses map the views and pass them up through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ExpandableListBinding extends ViewDataBinding {

    public final ExpandableListView listView;
    public final ProgressBar progressBar;


    public ExpandableListBinding(Object bindingComponent, View root, int localFieldCount
            , ExpandableListView listView
            , ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
        this.progressBar = progressBar;
    }
}
