// Stand-in for AppGallery Connect's HTTPS kit (com.huawei.agconnect:agconnect-https), which no registry here
// serves: converts a request object to a body, and a response body to an object.
package com.huawei.agconnect.https;

import okhttp3.RequestBody;

public interface Adapter<F, T> {
    T adapter(F from);

    abstract class Factory {
        public abstract <T> Adapter<String, T> responseBodyAdapter(Class<T> type);

        public abstract Adapter<Object, RequestBody> requestBodyAdapter();
    }
}
