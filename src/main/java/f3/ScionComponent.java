package f3;

/** A measurement component of the scion in a; b is its initialized flag. */
public class ScionComponent extends Q4.MeasurementComponent {
    public boolean b;

    public ScionComponent(Scion scion) {
        a = scion;
    }

    public void v() {
        ((Scion) a).W.v();
    }

    public void A() {
        if (!b) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public MeasurementUtils u() {
        return ((Scion) a).Y;
    }
}
