package f3;

/** A connection to the measurement service for client c; a is set while connecting. */
public class MeasurementServiceConnection {
    public boolean a;
    public final MeasurementServiceClient c;

    public MeasurementServiceConnection(MeasurementServiceClient client) {
        c = client;
    }
}
