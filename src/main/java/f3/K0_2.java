package f3;

import com.google.android.gms.internal.measurement.zzdz;

/** Start-up configuration; g holds the init parameters, or null. */
public class K0_2 {
    public long f;
    public zzdz g;
}
