/*
 * Callbacks the socket manager fans out to each registered observer.
 */
package com.lanbeno.websocket;

public interface SocketListener {
    void onOpen();

    void onMessage(String message);

    void onClose();

    void onError(String message);
}
