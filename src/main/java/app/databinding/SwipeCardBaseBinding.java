package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalbenia.hindinews.pojo.home.BlockItem;

/**
 * Base for a swipe card: image, container, button, counter, description and headline views plus
 * the two bound variables. Subclasses mark their own bits in the setters.
 */
public abstract class SwipeCardBaseBinding extends ViewDataBinding {

    public final ImageView image;
    public final ConstraintLayout container;
    public final Button button;
    public final TextView counterText;
    public final TextView descriptionText;
    public final TextView headlineText;
    public BlockItem item;
    /**
     * Boxed and may be null. The counter then reads, e.g., "3 of null", since string concatenation
     * prints null.
     */
    public Integer totalCount;


    public SwipeCardBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView image
            , ConstraintLayout container
            , Button button
            , TextView counterText
            , TextView descriptionText
            , TextView headlineText) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.container = container;
        this.button = button;
        this.counterText = counterText;
        this.descriptionText = descriptionText;
        this.headlineText = headlineText;
    }

    /**
     * Sets the variable item to the given {@code item}.
     *
     * @param item The variable's new value.
     */
    public abstract void setItem(BlockItem item);

    /**
     * Sets the variable totalCount to the given {@code totalCount}.
     *
     * @param totalCount The variable's new value.
     */
    public abstract void setTotalCount(Integer totalCount);

}
