/*
 * Starts an asynchronous forward geocode of a place name, asking for at most five addresses.
 */
package geocoding;

import android.location.Geocoder;

public class GeocoderCompat {
    public static void requestLocations(Geocoder geocoder, String name, Geocoder.GeocodeListener listener) {
        geocoder.getFromLocationName(name, 5, listener);
    }
}
