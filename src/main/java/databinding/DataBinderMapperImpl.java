package databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbenia.hindinews.R;

/**
 * Maps the layouts whose bindings live in this package (the app's own mapper does not know them)
 * to their bindings, by the layout tag "layout/<name>_0" on the root view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_state && "layout/activity_state_0".equals(view.getTag())) {
            return new ActivityStateBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/activity_state_0".equals(tag) ? R.layout.activity_state : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
