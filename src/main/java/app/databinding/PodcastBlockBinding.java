package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.util.ContextHolder;

import com.jalbenia.hindinews.pojo.home.BlockItem;

/**
 * Base for a podcast block holding the container, the more-news text, the block name text and the
 * bound item. The setters are abstract, so each subclass decides which bits they mark.
 */
public abstract class PodcastBlockBinding extends ViewDataBinding {

    public final LinearLayout podcastContainer;
    public final TextView moreNewsText;
    public final TextView blockNameText;
    /**
     * Written by the subclass setItem; executeBindings() reads it once per pass.
     */
    public BlockItem item;


    public PodcastBlockBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout podcastContainer
            , TextView moreNewsText
            , TextView blockNameText) {
        super(bindingComponent, root, localFieldCount);
        this.podcastContainer = podcastContainer;
        this.moreNewsText = moreNewsText;
        this.blockNameText = blockNameText;
    }

    public abstract void setHandler(ContextHolder handler);

    /**
     * Sets the variable item to the given {@code item}.
     *
     * @param item The variable's new value.
     */
    public abstract void setItem(BlockItem item);

}
