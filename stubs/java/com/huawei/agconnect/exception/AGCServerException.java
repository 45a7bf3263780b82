// Stand-in for AppGallery Connect core's AGCServerException (com.huawei.agconnect:agconnect-core), which no registry
// here serves: an error answer or a failed call, with its code.
package com.huawei.agconnect.exception;

public class AGCServerException extends Exception {
    public final int code;

    public AGCServerException(String message, int code) {
        super(message);
        this.code = code;
    }
}
