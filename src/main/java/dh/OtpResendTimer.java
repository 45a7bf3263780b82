/*
 * Counts down 30 seconds in one-second ticks and writes the remaining time into the resend line.
 * When it finishes, it restores the resend text and sets the model's resend flag to true.
 */
package dh;

import android.os.CountDownTimer;

import com.jalbenia.hindinews.ui.sso.validateotp.ValidateOtpFragment;

import java.util.Locale;

/**
 * Counts down 30 seconds on the resend line; then resend is offered (the model's resend flag).
 */
public class OtpResendTimer extends CountDownTimer {

    public static final long WAIT_MILLIS = 30_000L;

    private final ValidateOtpFragment fragment;

    public OtpResendTimer(ValidateOtpFragment fragment) {
        super(WAIT_MILLIS, 1_000L);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (fragment.binding != null) {
            // For example, 12,500 ms left gives 12500 / 1000 = 12, which shows as "Resend OTP in
            // 0:12". The fixed "0:" holds because the wait never exceeds 30 seconds.
            fragment.binding.resendOtpTv.setText(String.format(Locale.ENGLISH, "Resend OTP in 0:%02d", millisUntilFinished / 1000));
        }
    }

    @Override
    public void onFinish() {
        if (fragment.binding != null && fragment.viewModel != null) {
            fragment.binding.resendOtpTv.setText("Resend OTP");
            fragment.viewModel.otpModel.resendFlag = Boolean.TRUE;
            fragment.viewModel.otpModel.notifyPropertyChanged(18);
        }
    }
}
