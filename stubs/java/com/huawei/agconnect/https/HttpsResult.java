// Stand-in for AppGallery Connect's HTTPS kit (com.huawei.agconnect:agconnect-https), which no registry here
// serves: the answer to a call, its code, message and body.
package com.huawei.agconnect.https;

public class HttpsResult {
    private final int code;

    private final String message;

    private final String body;

    HttpsResult(int code, String message, String body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }

    public boolean isSuccess() {
        return code >= 200 && code < 300;
    }

    public int code() {
        return code;
    }

    public String getErrorMsg() {
        return message;
    }

    public String getResponse() {
        return body;
    }

    public <T> T getResponse(Class<T> type, Adapter.Factory factory) {
        return factory.responseBodyAdapter(type).adapter(body);
    }
}
