package f3;

/** A measurement component of the scion in a; b is its initialized flag. */
public class ScionComponent extends Q4.a_2 {
    public boolean b;

    public ScionComponent(v0_2 scion) {
        a = scion;
    }

    public void v() {
        ((v0_2) a).W.v();
    }

    public void A() {
        if (!b) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public X1_2 u() {
        return ((v0_2) a).Y;
    }
}
