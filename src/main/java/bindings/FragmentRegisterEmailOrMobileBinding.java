/*
 * Finds the input section and the continue and skip buttons at construction. setViewModel stores
 * the model and calls invalidateAll. bindViews then ties both the layout and the input section to
 * viewModel.model.
 */
package bindings;

import android.view.View;
import android.widget.Button;

import com.jalbenia.hindinews.R;

import databinding.BoundLayout;

import registerviewmodel.RegisterViewModel;

/**
 * fragment_register_email_or_mobile: the e-mail or number to link to the new account, continue
 * and skip.
 */
public class FragmentRegisterEmailOrMobileBinding extends BoundLayout {

    public final InputSectionBinding inputSection;
    public final Button continueBtn;
    public final Button skipBtn;
    public RegisterViewModel viewModel;
    public boolean isDarkMode;

    public FragmentRegisterEmailOrMobileBinding(Object component, View root) {
        super(component, root);
        inputSection = new InputSectionBinding(root.findViewById(R.id.inputSection));
        continueBtn = root.findViewById(R.id.continue_btn);
        skipBtn = root.findViewById(R.id.skip_btn);
    }

    public void setViewModel(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    public void setIsDarkMode(boolean isDarkMode) {
        // Only stored; bindViews does not read it.
        this.isDarkMode = isDarkMode;
    }

    @Override
    protected void bindViews() {
        // Without a view model nothing is observed or bound, so before setViewModel the views stay
        // as inflated.
        if (viewModel != null) {
            observe(viewModel.model);
            inputSection.bind(viewModel.model);
        }
    }
}
