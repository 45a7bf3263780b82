/*
 * Abstract binding for a layout with no views or variables exposed to callers.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding
        extends ViewDataBinding
{

  public EmptyBinding(Object component, View view, int index)
  {
    super(component, view, index);
  }
}
