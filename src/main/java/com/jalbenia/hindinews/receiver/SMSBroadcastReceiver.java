/*
 * Turns an SMS Retriever broadcast into a listener call. A successful retrieval yields the message
 * text, from which otpOf takes a six-digit code, and a time-out status calls onOtpTimeout. The
 * listener field must be set before broadcasts arrive; while it is null, every broadcast is
 * ignored.
 */
package com.jalbenia.hindinews.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS that the SMS Retriever hands the app while the OTP screen waits for one, and
 * passes its six-digit code (or the retriever's time-out) to the listener.
 */
public class SMSBroadcastReceiver extends BroadcastReceiver {

    public interface SmsRetrievedListener {
        void onOtpReceived(String otp);

        void onOtpTimeout();
    }

    /**
     * The look-behind and look-ahead reject digits next to the run. In "PIN 1234567 or 654321" the
     * seven-digit run is skipped, and 654321 is returned.
     */
    private static final Pattern OTP = Pattern.compile("(?<!\\d)(\\d{6})(?!\\d)");

    public SmsRetrievedListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null || !SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        Status status = extras == null ? null : (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null) {
            return;
        }
        // Statuses other than success and time-out call neither listener method. A message with no
        // six-digit run calls nothing either.
        if (status.getStatusCode() == CommonStatusCodes.SUCCESS) {
            String otp = otpOf(extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE));
            if (otp != null) {
                listener.onOtpReceived(otp);
            }
        } else if (status.getStatusCode() == CommonStatusCodes.TIMEOUT) {
            listener.onOtpTimeout();
        }
    }

    /** The first run of exactly six digits in the message, or null. */
    public static String otpOf(String message) {
        if (message == null) {
            return null;
        }
        Matcher matcher = OTP.matcher(message);
        return matcher.find() ? matcher.group(1) : null;
    }
}
