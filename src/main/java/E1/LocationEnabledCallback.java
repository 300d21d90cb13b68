package E1;

public class LocationEnabledCallback {
    public final MethodResult a;

    public LocationEnabledCallback(MethodResult a) {
        this.a = a;
    }
}
