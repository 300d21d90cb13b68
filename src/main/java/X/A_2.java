package X;

import a0.c_2;

/** The consumer side of an audio source. */
public class A_2 {
    public final c_2 a;

    public A_2(c_2 a) {
        this.a = a;
    }
}
