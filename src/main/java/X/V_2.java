package X;

import f3.h1_2;
import f3.v0_2;

public final class V_2 {
    /** The scion's service client. */
    public static h1_2 f(v0_2 scion) {
        return scion.n();
    }
}
