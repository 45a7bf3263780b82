/*
 * Abstract base for a news item binding that keeps the image, the container and four text views
 * (title, date, description, source) as final fields. It binds no variables itself; a subclass
 * maps the views and passes them in constructor order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class NewsItemBaseBinding extends ViewDataBinding {

    public final ImageView image;
    public final ConstraintLayout container;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView descriptionText;
    public final TextView sourceText;


    /**
     * Arguments are positional, so a subclass must pass each view in exactly this order. Swapping
     * two TextViews would still compile but would bind the wrong view.
     */
    public NewsItemBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView image_button_share
            , ImageView image
            , ConstraintLayout container
            , LinearLayout linear_caption
            , TextView share_in_story
            , TextView titleText
            , TextView dateText
            , TextView descriptionText
            , TextView sourceText) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.container = container;
        this.titleText = titleText;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.sourceText = sourceText;
    }
}
