/*
 * Abstract binding that holds a single title TextView passed in by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding
        extends ViewDataBinding {

  public final TextView title;

  public TitleBinding(Object component, View view, int index, TextView title) {
    super(component, view, index);

    this.title = title;
  }

}
