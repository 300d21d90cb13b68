package X;

import a0.AudioSource;

/** The consumer side of an audio source. */
public class AudioSourceConsumer {
    public final AudioSource audioSource;

    public AudioSourceConsumer(AudioSource a) {
        this.audioSource = a;
    }
}
