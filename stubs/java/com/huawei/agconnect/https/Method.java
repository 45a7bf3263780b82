// Stand-in for AppGallery Connect's HTTPS kit (com.huawei.agconnect:agconnect-https), which no registry here
// serves: a GET of the request object's @Url, or a POST of the object as the factory's body.
package com.huawei.agconnect.https;

import com.huawei.agconnect.https.annotation.Url;

import java.lang.reflect.Field;

import okhttp3.Request;

public abstract class Method<Req> {
    final Req request;

    Method(Req request) {
        this.request = request;
    }

    abstract Request toRequest() throws IllegalAccessException;

    String url() throws IllegalAccessException {
        for (Class<?> type = request.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(Url.class)) {
                    field.setAccessible(true);
                    return String.valueOf(field.get(request));
                }
            }
        }
        throw new IllegalArgumentException(request.getClass().getName() + " has no @Url field");
    }

    public static class Get<Req> extends Method<Req> {
        public Get(Req request) {
            super(request);
        }

        @Override
        Request toRequest() throws IllegalAccessException {
            return new Request.Builder().url(url()).get().build();
        }
    }

    public static class Post<Req> extends Method<Req> {
        private final Adapter.Factory factory;

        public Post(Req request, Adapter.Factory factory) {
            super(request);
            this.factory = factory;
        }

        @Override
        Request toRequest() throws IllegalAccessException {
            return new Request.Builder().url(url()).post(factory.requestBodyAdapter().adapter(request)).build();
        }
    }
}
