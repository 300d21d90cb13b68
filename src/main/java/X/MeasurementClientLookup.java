/*
 * Fetches a scion's measurement service client by calling its measurementClient method.
 */
package X;

import f3.MeasurementServiceClient;
import f3.Scion;

public final class MeasurementClientLookup {
    /** The scion's service client. */
    public static MeasurementServiceClient getServiceClient(Scion scion) {
        return scion.measurementClient();
    }
}
