// Stand-in for EasyHttp: the server every api path is appended to.
package com.hjq.http.config;

public interface IRequestServer {
    String getHost();
}
