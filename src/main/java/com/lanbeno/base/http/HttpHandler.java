/*
 * Thin wrapper over EasyHttp. lifecycle returns a new handler carrying the owner, and each do
 * method starts a request of its verb bound to that owner, passing the api and listener straight
 * through. The shared instance from getInstance has a null owner.
 */
package com.lanbeno.base.http;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnHttpListener;

/**
 * 网络请求入口：HttpHandler.getInstance().lifecycle(owner).doGet(api, listener)
 * Requests are bound to the owner, so they are cancelled when it is destroyed.
 */
public final class HttpHandler {

    private static final HttpHandler INSTANCE = new HttpHandler(null);

    private final LifecycleOwner mOwner;

    private HttpHandler(LifecycleOwner owner) {
        mOwner = owner;
    }

    public static HttpHandler getInstance() {
        return INSTANCE;
    }

    public HttpHandler lifecycle(LifecycleOwner owner) {
        // Returns a new handler on each call, so the shared instance never changes and handlers
        // for different owners do not interfere.
        return new HttpHandler(owner);
    }

    public void doGet(IRequestApi api, OnHttpListener<?> listener) {
        EasyHttp.get(mOwner).api(api).request(listener);
    }

    public void doGet(String api, OnHttpListener<?> listener) {
        EasyHttp.get(mOwner).api(api).request(listener);
    }

    public void doPost(IRequestApi api, OnHttpListener<?> listener) {
        EasyHttp.post(mOwner).api(api).request(listener);
    }

    public void doPost(String api, OnHttpListener<?> listener) {
        EasyHttp.post(mOwner).api(api).request(listener);
    }

    public void doPut(IRequestApi api, OnHttpListener<?> listener) {
        EasyHttp.put(mOwner).api(api).request(listener);
    }

    public void doDelete(String api, OnHttpListener<?> listener) {
        EasyHttp.delete(mOwner).api(api).request(listener);
    }

    /**
     * The api's File field is sent as a multipart part.
     */
    public void uploadFile(IRequestApi api, OnHttpListener<?> listener) {
        // An upload is an ordinary POST of the api object.
        doPost(api, listener);
    }
}
