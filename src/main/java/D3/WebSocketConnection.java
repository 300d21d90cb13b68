/*
 * Pairs a task executor built on the callback executor with a debug logger and a byte writer
 * wrapped around the given output stream.
 */
package D3;

import C2.TaggedDebugLogger;

import java.io.OutputStream;
import java.util.concurrent.Executor;

import io.ByteWriter;
import support.TaskExecutor;

// A WebSocket connection: its logger, and the writer of its frames.
public class WebSocketConnection extends TaskExecutor {
    public final TaggedDebugLogger logger;
    public final ByteWriter writer;

    public WebSocketConnection(Executor callbackExecutor, TaggedDebugLogger j, OutputStream out) {
        super(callbackExecutor);
        this.logger = j;
        this.writer = new ByteWriter(out);
    }

    /**
     * Closes only the socket's writer; the logger and executor are left untouched.
     */
    public static void closeConnection(WebSocketConnection socket) {
        socket.writer.close();
    }
}
