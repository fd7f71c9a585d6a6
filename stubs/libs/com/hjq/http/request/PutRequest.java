// Stand-in for EasyHttp: a PUT request.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

public final class PutRequest extends BaseRequest<PutRequest> {
    public PutRequest(LifecycleOwner owner) {
        super(owner, "PUT", true);
    }
}
