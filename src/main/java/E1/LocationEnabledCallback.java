/*
 * Holds the MethodResult through which success or an error is reported.
 */
package E1;

public class LocationEnabledCallback {
    public final MethodResult result;

    public LocationEnabledCallback(MethodResult a) {
        this.result = a;
    }
}
