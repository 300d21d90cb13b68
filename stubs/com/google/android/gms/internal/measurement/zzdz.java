// Stand-in for Play services' measurement init parameters: the consent values and the origin they come from.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class zzdz {
    public Bundle zzg;
    public String zze;
}
