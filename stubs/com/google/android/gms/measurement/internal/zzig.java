// Stand-in for Play services' measurement service binder: holds the store its calls work on.
package com.google.android.gms.measurement.internal;

public class zzig {
    public f3.MeasurementServiceStore a;
}
