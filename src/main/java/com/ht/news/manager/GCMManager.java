/*
 * Static calls to the push server, each sent as a JSON POST through the shared Volley queue. A
 * caller gets an access key first; it is sent as a header on every other call. Registering sends
 * the device token and gets back the server's device id, which the listener saves through
 * GCMHelper. The other calls send that id, and they need it first. Errors are only logged, so a
 * caller waiting on a callback hears nothing when a call fails.
 */
package com.ht.news.manager;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ht.news.dto.GCMAccessKey;
import com.ht.news.dto.GCMRegister;
import com.ht.news.dto.GCMSubscribe;
import com.ht.news.dto.GCMSubscribedNodes;
import com.ht.news.gcm.GCMHelper;
import com.ht.news.io.GsonRequest;
import com.ht.news.io.VolleyHelper;
import com.ht.news.utils.Utils;

import java.util.Collections;
import java.util.List;

/**
 * Calls of the push server for the push settings page: an access key, registering and unregistering
 * this device, and its subscribed topics ("nodes"). Each answer goes to the matching callback of the
 * listener; a failed call reaches none.
 */
public class GCMManager {

    /**
     * Each call's URL is this base followed by its call name, such as "register" or
     * "nodes/subscribe".
     */
    private static final String PUSH_SERVER = "https://push1.news.example/device/";
    private static final String TAG = "GCMManager";

    private GCMManager() {
    }

    /** Callbacks of the calls; the register and unregister ones keep the server's id for this device. */
    public abstract static class GCMMgrListener {
        public void onGetAccessKey(GCMAccessKey gcmAccessKey) {
        }

        /**
         * Keeps the device id the server returned. A subclass that overrides this must call super,
         * or the id is not stored.
         */
        public void onRegisterToServer(Context context, GCMRegister gcmRegister) {
            if (gcmRegister != null && gcmRegister.regId != null) {
                GCMHelper.setServerRegistrationId(context, gcmRegister.regId);
            }
        }

        public void onUnregisterFromServer(Context context, GCMSubscribe gcmSubscribe) {
            // The stored id is cleared only when the reply's status is 1. Any other status keeps
            // it.
            if (gcmSubscribe != null && gcmSubscribe.status == 1) {
                GCMHelper.setServerRegistrationId(context, "");
            }
        }

        public void onSubscribeNodes(GCMSubscribe gcmSubscribe) {
        }

        public void onUnsubscribeNodes(GCMSubscribe gcmSubscribe) {
        }

        public void onGetSubscribedNodes(Context context, GCMSubscribedNodes gcmSubscribedNodes) {
        }
    }

    public static void getGCMAccessKey(Context context, final GCMMgrListener listener) {
        JsonObject body = new JsonObject();
        body.addProperty("username", "YOUR_USERNAME");
        body.addProperty("password", "YOUR_PASSWORD");
        // No access key is sent on this call, since it is the call that gets one.
        post("accessKey", null, body, GCMAccessKey.class, new Response.Listener<GCMAccessKey>() {
            @Override
            public void onResponse(GCMAccessKey response) {
                // Stamps the key with the local time it arrived. The reply is never null here,
                // because GsonRequest turns a null parse into an error.
                response.createdTime = System.currentTimeMillis();
                listener.onGetAccessKey(response);
            }
        });
    }

    public static void sendRegistrationIdToBackend(final Context context, final GCMMgrListener listener, String registrationId, String accessKey) {
        JsonObject body = new JsonObject();
        body.addProperty("token", registrationId);
        body.addProperty("appVersion", Utils.getApplicationVersionCode());
        // The reply is read as a raw JsonObject and then turned into a GCMRegister by hand.
        post("register", accessKey, body, JsonObject.class, new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject response) {
                GCMRegister register = new GCMRegister();
                // Without a deviceId in the reply, the GCMRegister keeps its default status and a
                // null regId, so the listener stores nothing.
                if (response.has("deviceId")) {
                    register.status = 1;
                    register.regId = response.get("deviceId").getAsString();
                }
                listener.onRegisterToServer(context, register);
            }
        });
    }

    public static void unRegisterUser(final Context context, final GCMMgrListener listener, String serverRegId, String accessKey) {
        // The body carries only the device id, with no nodes.
        post("unregister", accessKey, device(serverRegId, null), GCMSubscribe.class, new Response.Listener<GCMSubscribe>() {
            @Override
            public void onResponse(GCMSubscribe response) {
                listener.onUnregisterFromServer(context, response);
            }
        });
    }

    public static void subscribesToNodes(Context context, final GCMMgrListener listener, List<String> nodes, String serverRegId, String accessKey) {
        post("nodes/subscribe", accessKey, device(serverRegId, nodes), GCMSubscribe.class, new Response.Listener<GCMSubscribe>() {
            @Override
            public void onResponse(GCMSubscribe response) {
                listener.onSubscribeNodes(response);
            }
        });
    }

    public static void unSubscribeToNodes(Context context, final GCMMgrListener listener, List<String> nodes, String serverRegId, String accessKey) {
        post("nodes/unsubscribe", accessKey, device(serverRegId, nodes), GCMSubscribe.class, new Response.Listener<GCMSubscribe>() {
            @Override
            public void onResponse(GCMSubscribe response) {
                listener.onUnsubscribeNodes(response);
            }
        });
    }

    public static void getSubscribedNodes(final Context context, final GCMMgrListener listener, String serverRegId, String accessKey) {
        post("nodes", accessKey, device(serverRegId, null), GCMSubscribedNodes.class, new Response.Listener<GCMSubscribedNodes>() {
            @Override
            public void onResponse(GCMSubscribedNodes response) {
                listener.onGetSubscribedNodes(context, response);
            }
        });
    }

    /**
     * Builds the common body with the device id and, only when nodes are given, a "nodes" array.
     * An empty list sends an empty array, while null leaves the key out.
     */
    private static JsonObject device(String serverRegId, List<String> nodes) {
        JsonObject body = new JsonObject();
        body.addProperty("deviceId", serverRegId);
        if (nodes != null) {
            JsonArray list = new JsonArray();
            for (String node : nodes) {
                list.add(node);
            }
            body.add("nodes", list);
        }
        return body;
    }

    /**
     * Shared by every call: a POST to the base plus the call name, with the accessKey header only
     * when one is given. Failures are logged and never reach the caller's listener.
     */
    private static <T> void post(String call, String accessKey, JsonObject body, Class<T> type, Response.Listener<T> listener) {
        GsonRequest<T> request = new GsonRequest<>(Request.Method.POST, PUSH_SERVER + call, type,
                accessKey != null ? Collections.singletonMap("accessKey", accessKey) : null, body, listener,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Utils.Log(TAG, "push server call failed: " + error);
                    }
                });
        // All push requests share this tag, so they can be cancelled together by tag on the shared
        // queue.
        request.setTag(TAG);
        VolleyHelper.getRequestQueue().add(request);
    }
}
