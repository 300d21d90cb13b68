/*
 * Wraps a SettingsResult, which in turn holds the per-source SettingsStates.
 */
package Z2;

// A location settings response.
public class LocationSettingsResponse {
    public final SettingsResult settingsResult;

    public LocationSettingsResponse(SettingsResult a) {
        this.settingsResult = a;
    }
}
