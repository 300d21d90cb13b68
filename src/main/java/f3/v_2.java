package f3;

/** A component set up before the counted ones. */
public class v_2 extends ScionComponent {
    public v_2(v0_2 scion) {
        super(scion);
    }

    public void x() {
        b = true;
    }
}
