package D3;

import C2.k_2;

import java.io.OutputStream;
import java.util.concurrent.Executor;

import io.ByteWriter;
import support.TaskExecutor;

// A WebSocket connection: its logger j, and the writer of its frames.
public class A_2 extends TaskExecutor {
    public final k_2 j;
    public final ByteWriter writer;

    public A_2(Executor callbackExecutor, k_2 j, OutputStream out) {
        super(callbackExecutor);
        this.j = j;
        this.writer = new ByteWriter(out);
    }

    public static void a(A_2 socket) {
        socket.writer.close();
    }
}
