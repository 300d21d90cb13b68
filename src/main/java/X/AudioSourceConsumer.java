package X;

import a0.AudioSource;

/** The consumer side of an audio source. */
public class AudioSourceConsumer {
    public final AudioSource a;

    public AudioSourceConsumer(AudioSource a) {
        this.a = a;
    }
}
