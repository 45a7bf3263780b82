/*
 * Abstract binding for a comment row that keeps its root, delete button, title, description, icon
 * and type logo views and the current Story, filled in by CommentItemBindingImpl.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.story.model.Story;

public abstract class CommentItemBinding
        extends ViewDataBinding
{

  public final ImageButton deleteButton;

  public final TextView descriptionText;

  public final ImageView icon;

  public final LinearLayout root;

  public final TextView titleText;

  public final ImageView typeLogo;

  /**
   * Stored by setItem and read when the row is rebound.
   */
  public Story mItem;

  /**
   * Views arrive by position; descriptionText comes before titleText here.
   */
  public CommentItemBinding(Object component, View view, int index, LinearLayout root, ImageButton deleteButton, TextView descriptionText, TextView titleText, ImageView icon, ImageView typeLogo)
  {
    super(component, view, index);


    this.root = root;
    this.deleteButton = deleteButton;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.icon = icon;
    this.typeLogo = typeLogo;
  }

  public abstract void setItem(Story item);

}
