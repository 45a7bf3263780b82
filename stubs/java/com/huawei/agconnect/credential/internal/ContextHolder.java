// Stand-in for AppGallery Connect core's context holder (com.huawei.agconnect:agconnect-core), which no registry
// here serves: no AGConnect instance is set up in this build, so it holds no context (null).
package com.huawei.agconnect.credential.internal;

import android.content.Context;

public class ContextHolder {
    private static final ContextHolder INSTANCE = new ContextHolder();

    private Context context;

    public static ContextHolder getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }
}
