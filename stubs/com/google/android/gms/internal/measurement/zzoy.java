// Stand-in for Play services' feature switch of measurement triggers: a switch, on unless turned off.
package com.google.android.gms.internal.measurement;

public final class zzoy {
    public static boolean a = true;

    public static boolean zza() {
        return a;
    }
}
