// Stand-in for AppGallery Connect's HTTPS kit (com.huawei.agconnect:agconnect-https), which no registry here
// serves: runs a Method on the given OkHttp client off the calling thread, as a task.
package com.huawei.agconnect.https;

import android.content.Context;

import java.io.IOException;

import app.tasks.Task;
import app.tasks.TaskCompletionSource;
import app.tasks.Tasks;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpsKit {
    private final OkHttpClient client;

    HttpsKit(OkHttpClient client) {
        this.client = client;
    }

    public Submit create(Context context) {
        return new Submit();
    }

    public class Submit {
        public Task<HttpsResult> execute(Method method) {
            Request request;
            try {
                request = method.toRequest();
            } catch (Exception e) {
                TaskCompletionSource<HttpsResult> failed = new TaskCompletionSource<>();
                failed.setException(new HttpsException(false, e.getMessage()));
                return failed.task;
            }
            return Tasks.callAsync(() -> {
                try (Response response = client.newCall(request).execute()) {
                    return new HttpsResult(response.code(), response.message(), response.body().string());
                } catch (IOException e) {
                    throw new HttpsException(true, e.getMessage());
                }
            });
        }
    }

    public static class Builder {
        private OkHttpClient client;

        public Builder client(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public HttpsKit build() {
            return new HttpsKit(client != null ? client : new OkHttpClient());
        }
    }
}
