package Z2;

// A location settings response.
public class LocationSettingsResponse {
    public final SettingsResult a;

    public LocationSettingsResponse(SettingsResult a) {
        this.a = a;
    }
}
