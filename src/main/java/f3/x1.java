package f3;

/** The activity tracker. */
public class x1 extends ScionComponent {
    public final TrackerPart e = new TrackerPart();

    public x1(v0_2 scion) {
        super(scion);
    }
}
