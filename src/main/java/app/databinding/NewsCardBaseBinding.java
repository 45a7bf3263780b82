/*
 * Abstract base for a news card binding. It keeps the date, favourite icon, thumbnail, parent
 * layout, type icon and short description views as final fields, and declares setItem and
 * setHandler for subclasses. The item field is public and mutable: the subclass writes it in
 * setItem and reads it in executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.util.ContextHolder;

import com.jalbenia.hindinews.customview.RoundCornerImageView;
import com.jalbenia.hindinews.pojo.home.BlockItem;

public abstract class NewsCardBaseBinding extends ViewDataBinding {

    public final TextView dateText;
    public final ImageView favouriteIcon;
    public final RoundCornerImageView thumbnail;
    public final LinearLayout layoutParent;
    public final ImageView newsTypeIcon;
    public final TextView shortDescriptionText;
    /**
     * Null until setItem runs. With a null item, executeBindings skips all reads from it and
     * passes nulls to the views.
     */
    public BlockItem item;


    /**
     * Arguments are positional. Their order must match the casts in the subclass constructor,
     * which takes each view from its own slot of the mapped array.
     */
    public NewsCardBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextView dateText
            , ImageView favouriteIcon
            , ImageView imgPodcastAudio
            , RoundCornerImageView thumbnail
            , LinearLayout layoutParent
            , ConstraintLayout layoutParent1
            , ImageView newsTypeIcon
            , TextView promotionalText
            , RelativeLayout text
            , TextView shortDescriptionText) {
        super(bindingComponent, root, localFieldCount);
        this.dateText = dateText;
        this.favouriteIcon = favouriteIcon;
        this.thumbnail = thumbnail;
        this.layoutParent = layoutParent;
        this.newsTypeIcon = newsTypeIcon;
        this.shortDescriptionText = shortDescriptionText;
    }

    public abstract void setHandler(ContextHolder handler);

    /**
     * Sets the variable item to the given {@code item}.
     *
     * @param item The variable's new value.
     */
    public abstract void setItem(BlockItem item);

}
