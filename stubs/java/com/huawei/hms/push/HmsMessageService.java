// Stand-in for Huawei HMS Push Kit (com.huawei.hms:push), which no registry here serves: the push service base class;
// nothing delivers messages or tokens to it here.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
