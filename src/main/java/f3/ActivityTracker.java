/*
 * A ScionComponent built from a Scion that owns one TrackerPart, timer.
 */
package f3;

/** The activity tracker. */
public class ActivityTracker extends ScionComponent {
    public final TrackerPart timer = new TrackerPart();

    public ActivityTracker(Scion scion) {
        super(scion);
    }
}
