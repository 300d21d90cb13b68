package f3;

/** A connection to the measurement service for serviceClient; isConnecting is set while connecting. */
public class MeasurementServiceConnection {
    public boolean isConnecting;
    public final MeasurementServiceClient serviceClient;

    public MeasurementServiceConnection(MeasurementServiceClient client) {
        serviceClient = client;
    }
}
