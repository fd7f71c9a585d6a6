/*
 * Generic envelope for every api response: a status code, a message and the typed data payload,
 * exposed only through getters.
 */
package com.lanbeno.base.http;

/**
 * 统一的接口返回：{code, message, data}
 */
public class HttpData<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
