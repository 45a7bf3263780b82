// Stand-in for Huawei HMS Push Kit (com.huawei.hms:push), which no registry here serves: a push message holding a
// data map (a test can build one from a Bundle of strings).
package com.huawei.hms.push;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();

    public RemoteMessage(Bundle bundle) {
        for (String key : bundle.keySet()) {
            data.put(key, bundle.getString(key));
        }
    }

    public Map<String, String> getDataOfMap() {
        return data;
    }
}
