/*
 * Base for bindings that show a BlockItem as an image with headline and date texts. It keeps the
 * four mapped views and declares the item setter that subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalbenia.hindinews.pojo.home.BlockItem;

public abstract class BlockThumbBinding extends ViewDataBinding {
  /**
   * Item last passed to setBlockItem, read when bindings execute; it may be null.
   */
  public BlockItem mBlockItem;

  public final RelativeLayout containerLayout;

  public final TextView dateText;

  public final TextView headlineText;

  public final ImageView imageView;

  public BlockThumbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RelativeLayout containerLayout, TextView headlineText, TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.dateText = dateText;
    this.headlineText = headlineText;
    this.imageView = imageView;
  }

  public abstract void setBlockItem(BlockItem blockItem);
}
