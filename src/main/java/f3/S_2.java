package f3;

/** The local event store. */
public class S_2 extends ScionComponent {
    public S_2(v0_2 scion) {
        super(scion);
    }

    /** Nothing to set up: marks it initialized and counts it in the scion. */
    public void B() {
        b = true;
        ((v0_2) a).u0.incrementAndGet();
    }

    /** Drops the local store after the app id changed. */
    public void E() {
        ((v0_2) a).a.deleteDatabase("measurement.db");
    }
}
