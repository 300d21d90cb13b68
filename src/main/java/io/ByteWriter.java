package io;

import app.camera.CameraDispatcher;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

// Writes WebSocket frames to a stream; listener is the link that owns it.
public class ByteWriter {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    public CameraDispatcher listener;
    private final OutputStream out;
    private boolean closed;

    public ByteWriter(OutputStream out) {
        this.out = out;
    }

    // One final, unmasked frame: opcode, then the length in 7, 16 or 64 bits, then the payload.
    // Nothing is sent once the connection is closed.
    public void sendFrame(byte opcode, byte[] payload) {
        if (closed) {
            return;
        }
        try {
            out.write(0x80 | opcode);
            long n = payload.length;
            if (n < 126) {
                out.write((int) n);
            } else {
                int bytes = n < 65536 ? 2 : 8;
                out.write(bytes == 2 ? 126 : 127);
                for (int i = bytes - 1; i >= 0; i--) {
                    out.write((int) (n >>> (8 * i)));
                }
            }
            out.write(payload);
            out.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public synchronized void close() {
        closed = true;
        try {
            out.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
