package X;

public class AudioSourceReleaseTask implements Runnable {
    private final a0.AudioSource source;
    private final j0.FutureCompleter completer;

    // Kind 5, releasing an audio source, is the only kind.
    public AudioSourceReleaseTask(int kind, Object source, Object completer) {
        this.source = (a0.AudioSource) source;
        this.completer = (j0.FutureCompleter) completer;
    }

    // Reading stops first; state 3 is released.
    @Override
    public void run() {
        source.stopReading();
        source.setState(3);
        completer.complete(null);
    }
}
