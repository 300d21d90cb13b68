package a0;

import java.util.concurrent.Executor;

/**
 * An audio source. currentState is 1 configured, 2 started or 3 released; it reads audio while
 * it is started and its consumer is active (consumerActive).
 */
public class AudioSource {
    public final Executor executor;
    public int currentState = 1;
    public boolean consumerActive;
    public boolean reading;

    public AudioSource(Executor a) {
        this.executor = a;
    }

    public void setState(int state) {
        currentState = state;
    }

    /** Starts reading once the consumer is active. */
    public void startReading() {
        reading = consumerActive;
    }

    public void stopReading() {
        reading = false;
    }
}
