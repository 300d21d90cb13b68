package io;

import O3.d_2;

// A WebSocket failure; its cause tells an end of stream from other errors.
public class SocketEvent extends d_2 {
    public SocketEvent(Throwable cause) {
        super(cause);
    }
}
