/*
 * Stand-in for the RocQ push SDK's message handler (a vendor jar no registry here serves). There is no
 * RocQ campaign here, so no message is taken for RocQ's and the app's own handler posts it.
 */
package com.dq.rocq.push;

import android.content.Context;
import android.content.Intent;

public class RocqGcmIntentService {

    public boolean handleRocqMessage(Intent intent, Context context) {
        return false;
    }
}
