// Stand-in for EasyHttp: entry points for requests bound to a lifecycle owner.
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.request.DeleteRequest;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;
import com.hjq.http.request.PutRequest;

import okhttp3.Call;
import okhttp3.Dispatcher;

public final class EasyHttp {
    /**
     * The library also offers download, head and patch requests; this stub has only these four.
     */
    public static GetRequest get(LifecycleOwner owner) {
        return new GetRequest(owner);
    }

    public static PostRequest post(LifecycleOwner owner) {
        return new PostRequest(owner);
    }

    public static PutRequest put(LifecycleOwner owner) {
        return new PutRequest(owner);
    }

    public static DeleteRequest delete(LifecycleOwner owner) {
        return new DeleteRequest(owner);
    }

    // Cancels every queued or running request started for this owner.
    public static void cancel(LifecycleOwner owner) {
        Dispatcher dispatcher = EasyConfig.getInstance().getClient().dispatcher();
        for (Call call : dispatcher.queuedCalls()) {
            if (call.request().tag() == owner) call.cancel();
        }
        for (Call call : dispatcher.runningCalls()) {
            if (call.request().tag() == owner) call.cancel();
        }
    }
}
