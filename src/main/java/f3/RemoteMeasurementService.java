package f3;

/** The remote measurement service. */
public interface RemoteMeasurementService {
    Object a(String call, Object data, MeasurementAppInfo app);
}
