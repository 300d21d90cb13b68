package Q4;

import f3.W_2;
import f3.f0_2;
import f3.v0_2;

/** A measurement component; a holds its owning f3.v0_2. */
public class a_2 {
    public Object a;

    public f0_2 t() {
        return ((v0_2) a).U;
    }

    public W_2 zzj() {
        return ((v0_2) a).V;
    }
}
