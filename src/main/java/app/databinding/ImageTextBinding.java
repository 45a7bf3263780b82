/*
 * Abstract binding base for a layout with an icon, a title and a subtitle, all kept as final
 * fields. Subclasses map the views and pass them in constructor order, so the two TextViews must
 * not be swapped.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView titleText;
    public final TextView subtitleText;


    public ImageTextBinding(Object bindingComponent, View root, int localFieldCount
            , ImageButton imageButton
            , ImageView icon
            , TextView titleText
            , TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
