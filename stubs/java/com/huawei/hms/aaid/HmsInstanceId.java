// Stand-in for Huawei HMS Push Kit (com.huawei.hms:push, HmsInstanceId), which no registry here serves: there is no
// HMS core to ask, so getToken returns no token (the empty string the real SDK returns when the token comes later
// through HmsMessageService.onNewToken).
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        return "";
    }
}
