/*
 * Binds the OTP-validation layout's views to an OtpViewModel's otpModel in both directions. Typing
 * in the code field writes the text into otpModel.otp, and bindViews writes otp, the resend flag
 * and the loading state back into the views. setViewModel and setLoading store their value and
 * then call invalidateAll to refresh the views.
 */
package ff;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ai.OtpViewModel;

import com.jalbenia.hindinews.R;

import databinding.BoundLayout;

/**
 * fragment_validate_otp: the message naming where the code went, the code field, resend (shown
 * while the model's resend flag is set or the resend timer has run out) and verify.
 */
public class FragmentValidateOtpBinding extends BoundLayout {

    public final TextView messageTv;
    public final LinearLayout otpCodeEnterLayout;
    public final EditText otpEditText;
    public final TextView resendOtpTv;
    public final Button verifyBtn;
    public final ProgressBar progress;
    public OtpViewModel viewModel;
    public boolean loading;

    public FragmentValidateOtpBinding(Object component, View root) {
        super(component, root);
        messageTv = root.findViewById(R.id.messageTv);
        otpCodeEnterLayout = root.findViewById(R.id.otpCodeEnterLayout);
        otpEditText = root.findViewById(R.id.otpEditText);
        resendOtpTv = root.findViewById(R.id.resendOtpTv);
        verifyBtn = root.findViewById(R.id.verifyBtn);
        progress = root.findViewById(R.id.progress);
        // The listener is registered before any view model exists, so it checks for null; text
        // typed before setViewModel is stored nowhere.
        onTextChanged(otpEditText, text -> {
            if (viewModel != null) {
                viewModel.otpModel.otp = text;
            }
        });
    }

    public void setViewModel(OtpViewModel viewModel) {
        this.viewModel = viewModel;
        observe(viewModel.otpModel);
        invalidateAll();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        invalidateAll();
    }

    @Override
    protected void bindViews() {
        // The spinner is updated whether or not a view model is set, so loading works before
        // setViewModel.
        show(progress, loading);
        if (viewModel != null) {
            setText(otpEditText, viewModel.otpModel.otp);
            // A null resendFlag counts as false, so resend stays disabled until the flag is
            // explicitly true.
            resendOtpTv.setEnabled(Boolean.TRUE.equals(viewModel.otpModel.resendFlag));
        }
    }
}
