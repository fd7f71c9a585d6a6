// Stand-in for EasyHttp: a request description; its fields become the request parameters.
package com.hjq.http.config;

public interface IRequestApi {
    String getApi();
}
