// Stand-in for Huawei HMS Push Kit (com.huawei.hms:push, HmsInstanceId), which no registry here serves: there is no
// HMS core to ask, so getToken issues a token of its own, made once and kept while the app runs.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

public class HmsInstanceId {

    private static final String TOKEN = "hms-" + UUID.randomUUID();

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    /**
     * Ignores appId and scope, which HMS Push Kit uses to request the token.
     */
    public String getToken(String appId, String scope) throws ApiException {
        return TOKEN;
    }
}
