// Stand-in for EasyHttp: a DELETE request.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

public final class DeleteRequest extends BaseRequest<DeleteRequest> {
    public DeleteRequest(LifecycleOwner owner) {
        super(owner, "DELETE", false);
    }
}
