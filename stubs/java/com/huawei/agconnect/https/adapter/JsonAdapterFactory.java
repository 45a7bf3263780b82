// Stand-in for AppGallery Connect's HTTPS kit (com.huawei.agconnect:agconnect-https), which no registry here
// serves: JSON bodies through Gson; a request's @Url field is not sent in its body.
package com.huawei.agconnect.https.adapter;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.huawei.agconnect.https.Adapter;
import com.huawei.agconnect.https.annotation.Url;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JsonAdapterFactory extends Adapter.Factory {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes field) {
            return field.getAnnotation(Url.class) != null;
        }

        @Override
        public boolean shouldSkipClass(Class<?> type) {
            return false;
        }
    }).create();

    @Override
    public <T> Adapter<String, T> responseBodyAdapter(Class<T> type) {
        return body -> gson.fromJson(body, type);
    }

    @Override
    public Adapter<Object, RequestBody> requestBodyAdapter() {
        return request -> RequestBody.create(gson.toJson(request), JSON);
    }
}
