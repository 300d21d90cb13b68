package f3;

import com.google.android.gms.internal.measurement.zzdz;

/** Start-up configuration; initParams holds the init parameters, or null. */
public class MeasurementInitConfig {
    public long f;
    public zzdz initParams;
}
