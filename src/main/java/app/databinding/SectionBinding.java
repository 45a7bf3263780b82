/*
 * Base for bindings that show a SectionItem with an image, a title and a count. It keeps those
 * views and declares the item and click-handler setters for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.util.ContextHolder;
import com.jalbenia.hindinews.pojo.home.SectionItem;

public abstract class SectionBinding extends ViewDataBinding {
  public SectionItem mSectionItem;

  public final TextView countText;

  public final ImageView imageView;

  public final TextView titleText;

  /**
   * The icon parameter is accepted but not stored.
   */
  public SectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleText, TextView countText, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  public abstract void setClickHandler(ContextHolder clickHandler);

  public abstract void setSectionItem(SectionItem sectionItem);
}
