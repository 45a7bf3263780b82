/*
 * On any broadcast it receives, saves true under the key IS_APP_UPGRADED through PreferenceStore.
 * When the context is null it returns early without saving.
 */
package com.jalbenia.hindinews.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import logging.ErrorLogger;

import utils.PreferenceStore;

public class AppUpgradeReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        ErrorLogger.debug("AppUpgradeReceiver", "context == null");
        if (context == null) {
            return;
        }
        ErrorLogger.debug("AppUpgradeReceiver", "APP_UPGRADED");
        PreferenceStore.save(context, true,"IS_APP_UPGRADED");
    }
}
