// Stand-in for EasyHttp: request body encodings.
package com.hjq.http.model;

public enum BodyType {
    JSON
}
