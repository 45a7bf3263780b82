/*
 * Base for timeline bindings with one date text view. NewsTimelineDateBinding stores the item
 * passed to setItem in mItem and binds the date from it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalbenia.hindinews.pojo.newstimeline.Item;

public abstract class NewsTimelineItemBinding extends ViewDataBinding {
  public Item mItem;

  public final TextView dateText;

  public NewsTimelineItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
  }

  public abstract void setItem(Item item);
}
