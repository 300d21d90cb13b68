package f3;

/** App info sent with service calls: package a, GMP app id b. */
public class MeasurementAppInfo {
    public final String packageName;
    public final String gmpAppId;

    public MeasurementAppInfo(String a, String b) {
        this.packageName = a;
        this.gmpAppId = b;
    }
}
