package C1;

import android.location.Location;

// Location lookup that keeps its last answer: a location or an error code.
public class LastKnownLocationLookup {
    public Location location;
    public int error;

    public void onLocationFound(Location location) {
        this.location = location;
    }

    public void onLookupFailed(int error) {
        this.error = error;
    }
}
