// Stand-in for AppGallery Connect core's AGCNetworkException (com.huawei.agconnect:agconnect-core), which no registry
// here serves: a request that did not get through, with its code.
package com.huawei.agconnect.exception;

public class AGCNetworkException extends Exception {
    public final int code;

    public AGCNetworkException(String message, int code) {
        super(message);
        this.code = code;
    }
}
