package D3;

import C2.k_2;

import java.util.concurrent.Executor;

import support.TaskExecutor;

// A WebSocket connection: its logger j, and whether it was closed.
public class A_2 extends TaskExecutor {
    public final k_2 j;
    public boolean closed;

    public A_2(Executor callbackExecutor, k_2 j) {
        super(callbackExecutor);
        this.j = j;
    }

    public static void a(A_2 socket) {
        socket.closed = true;
    }
}
