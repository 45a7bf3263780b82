/*
 * Abstract base holding a container, a list, a progress bar and one text view as final fields;
 * FavouritesBinding builds on it. It binds no variables, and subclasses pass the four views in
 * constructor order.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerProgressBinding extends ViewDataBinding {

    public final RelativeLayout container;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final TextView titleText;


    /**
     * The order is positional: FavouritesBinding passes slot 0, 1, 3 and then 2 into these
     * parameters.
     */
    public RecyclerProgressBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout container
            , RecyclerView recyclerView
            , ProgressBar progressBar
            , TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }
}
