package f3;

/** The activity tracker. */
public class ActivityTracker extends ScionComponent {
    public final TrackerPart e = new TrackerPart();

    public ActivityTracker(Scion scion) {
        super(scion);
    }
}
