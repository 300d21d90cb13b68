package X;

public class M_2 implements Runnable {
    private final a0.c_2 source;
    private final j0.i_2 completer;

    // Kind 5, releasing an audio source, is the only kind.
    public M_2(int kind, Object source, Object completer) {
        this.source = (a0.c_2) source;
        this.completer = (j0.i_2) completer;
    }

    // Reading stops first; state 3 is released.
    @Override
    public void run() {
        source.f();
        source.d(3);
        completer.b(null);
    }
}
