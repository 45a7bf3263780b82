/*
 * Abstract binding that exposes one LinearLayout as container, which SimpleLayoutBindingImpl takes
 * from the root of the inflated layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleLayoutBinding
        extends ViewDataBinding
{

  public final LinearLayout container;

  public SimpleLayoutBinding(Object component, View view, int index, LinearLayout container)
  {
    super(component, view, index);

    this.container = container;
  }
}
