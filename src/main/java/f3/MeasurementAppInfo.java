package f3;

/** App info sent with service calls: packageName, gmpAppId. */
public class MeasurementAppInfo {
    public final String packageName;
    public final String gmpAppId;

    public MeasurementAppInfo(String a, String b) {
        this.packageName = a;
        this.gmpAppId = b;
    }
}
