// Stand-in for AppGallery Connect's HTTPS kit (com.huawei.agconnect:agconnect-https), which no registry here
// serves: a call that failed; hasRequest tells whether the request was made (it was sent) or not (it could not be built).
package com.huawei.agconnect.https;

public class HttpsException extends Exception {
    private final boolean hasRequest;

    public HttpsException(boolean hasRequest, String message) {
        super(message);
        this.hasRequest = hasRequest;
    }

    public boolean hasRequest() {
        return hasRequest;
    }
}
