// Stand-in for Play services' parcel helper: reads a nullable parcelable written behind a presence flag.
package com.google.android.gms.internal.maps;

import android.os.Parcel;
import android.os.Parcelable;

public class zzc {
    public static Parcelable zza(Parcel parcel, Parcelable.Creator<?> creator) {
        return parcel.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(parcel);
    }
}
