package f3;

/** App info sent with service calls: package a, GMP app id b. */
public class MeasurementAppInfo {
    public final String a;
    public final String b;

    public MeasurementAppInfo(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
