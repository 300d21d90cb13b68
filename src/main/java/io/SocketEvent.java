package io;

import O3.WebSocketException;

// A WebSocket failure; its cause tells an end of stream from other errors.
public class SocketEvent extends WebSocketException {
    public SocketEvent(Throwable cause) {
        super(cause);
    }
}
