/*
 * Sends one request on the shared client and turns the outcome into a Task of the requested
 * response type. A successful result yields either the raw body or a JSON-decoded object built
 * with the shared factory. A non-success result fails the task with an AGCServerException carrying
 * the server code. A failed call becomes an AGCNetworkException or an AGCServerException with code
 * 2. Both listeners run on the direct executor, so the task completes on whichever thread finishes
 * the HTTPS call.
 */
package com.huawei.agconnect.common.https;

import android.content.Context;
import android.util.Log;

import app.tasks.OnFailureListener;
import app.tasks.OnSuccessListener;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;
import app.tasks.TaskExecutors;

import com.huawei.agconnect.credential.internal.ContextHolder;
import com.huawei.agconnect.exception.AGCNetworkException;
import com.huawei.agconnect.exception.AGCServerException;
import com.huawei.agconnect.https.Adapter;
import com.huawei.agconnect.https.HttpsException;
import com.huawei.agconnect.https.HttpsKit;
import com.huawei.agconnect.https.HttpsResult;
import com.huawei.agconnect.https.Method;
import com.huawei.agconnect.https.adapter.JsonAdapterFactory;

import okhttp3.OkHttpClient;

public class RequestHelper {
    private static final Adapter.Factory factory = new JsonAdapterFactory();

    /**
     * The Context comes from ContextHolder, so it must already hold one before the first request
     * builds the shared client.
     */
    public static <Req, Rsp> Task<Rsp> send(Req resq, int method, final Class<Rsp> responseClass) {
        final ContextHolder contextHolder = ContextHolder.getInstance();
        Context context = contextHolder.getContext();
        final TaskCompletionSource<Rsp> completionSource = new TaskCompletionSource<>();
        OkHttpClient client = HttpClientProvider.get(context);
        // A new HttpsKit is built on each call, but every one of them wraps the same client.
        HttpsKit httpsKit = new HttpsKit.Builder().client(client)
            .build();
        // 1 selects POST, anything else GET
        Method httpsMethod = method == 1 ? new Method.Post<>(resq, factory) : new Method.Get<>(resq);
        httpsKit.create(context)
            .execute(httpsMethod)
            .addOnSuccessListener(TaskExecutors.INSTANCE.directExecutor, new OnSuccessListener<HttpsResult>() {
                @Override
                public void onSuccess(HttpsResult result) {
                    if (result.isSuccess()) {
                        Object resp;
                        // Asking for String returns the body undecoded and skips the JSON adapter.
                        if (String.class.equals(responseClass)) {
                            resp = result.getResponse();
                        } else {
                            resp = result.getResponse(responseClass, factory);
                        }
                        // The cast is unchecked, so a decoded object of another type only fails
                        // later, when the caller uses it.
                        completionSource.setResult((Rsp) resp);
                    } else {
                        AGCServerException e = new AGCServerException(result.getErrorMsg(), result.code());
                        completionSource.setException(e);
                    }
                }
            })
            .addOnFailureListener(TaskExecutors.INSTANCE.directExecutor, new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    if (e instanceof HttpsException) {
                        AGCNetworkException exception = new AGCNetworkException(Log.getStackTraceString(e),
                            ((HttpsException) e).hasRequest() ? 1 : 0);
                        completionSource.setException(exception);
                    } else {
                        AGCServerException exception = new AGCServerException(Log.getStackTraceString(e), 2);
                        completionSource.setException(exception);
                    }
                }
            });
        // This task is completed only by one of the two listeners above.
        return completionSource.task;
    }

    /**
     * Callers get the same factory instance that send uses to encode and decode.
     */
    public static Adapter.Factory getFactory() {
        return factory;
    }
}
