/*
 * Declares the views of a story-detail child item and the blockItem slot that a generated
 * implementation fills. The constructor passes the binding component, root and local field count
 * to ViewDataBinding and keeps eight of the views it receives in public final fields. A subclass
 * then implements setBlockItem to record the item and schedule the writes that put its image and
 * headline into roundImageView and headLineView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalbenia.hindinews.customview.RoundCornerImageView;
import com.jalbenia.hindinews.pojo.home.BlockItem;

/**
 * Abstract base holding the block item views. Subclasses bind blockItem to them.
 */
public abstract class StoryDetailChildBinding extends ViewDataBinding {

    /**
     * In StoryDetailChildBindingImpl, setBlockItem also sets the dirty bit. Assigning this field
     * directly does not.
     */
    public BlockItem blockItem;
    public final TextView dateView;
    public final ImageView favoriteIcon;
    public final TextView headLineView;
    public final ConstraintLayout contentLayout;
    public final RoundCornerImageView roundImageView;
    public final ImageView newsTypeIcon;
    public final TextView next;
    public final TextView moreNewsView;


    /**
     * Parameters follow the layout's generated order, not the field order above. Each assignment
     * below matches a parameter to its field by name.
     */
    public StoryDetailChildBinding(Object bindingComponent, View root, int localFieldCount,
                             TextView dateView, ImageView favoriteIcon, ImageView imgPodcastAudio,
                             RoundCornerImageView roundImageView, ConstraintLayout contentLayout,
                             ImageView newsTypeIcon, TextView next, RelativeLayout text,
                             TextView headLineView,TextView moreNewsView) {
        // localFieldCount is the number of observable fields the subclass tracks.
        // StoryDetailChildBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.dateView = dateView;
        this.favoriteIcon = favoriteIcon;
        this.roundImageView = roundImageView;
        this.contentLayout = contentLayout;
        this.newsTypeIcon = newsTypeIcon;
        this.next = next;
        this.headLineView = headLineView;
        this.moreNewsView = moreNewsView;
    }

    /**
     * Implementations may receive null. StoryDetailChildBindingImpl then passes null image and headline
     * values to its views.
     */
    public abstract void setBlockItem(BlockItem BlockItem);
}
