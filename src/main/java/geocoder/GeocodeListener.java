package geocoder;

import android.location.Address;
import android.location.Geocoder;

import java.util.List;

// Hands the platform geocoder's asynchronous answer to the callback; 0 is the only kind made.
public class GeocodeListener implements Geocoder.GeocodeListener {
    private final GeocodeCallback callback;

    public GeocodeListener(GeocodeCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void onGeocode(List<Address> addresses) {
        callback.onGeocode(addresses);
    }

    @Override
    public void onError(String message) {
        callback.onError(message);
    }
}
