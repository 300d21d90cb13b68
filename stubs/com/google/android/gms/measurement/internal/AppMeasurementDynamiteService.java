// Stand-in for Play services' dynamite measurement service: holds the scion its calls run against.
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
    public f3.Scion a;
}
