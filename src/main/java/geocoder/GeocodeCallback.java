package geocoder;

import android.location.Address;

import java.util.List;

// Receives a geocoding lookup's addresses, or its error message.
public interface GeocodeCallback {
    void onGeocode(List<Address> results);

    void onError(String message);
}
