// Stand-in for Play services' measurement protos: only the client-upload eligibility values.
package com.google.android.gms.internal.measurement;

public final class zzgf {
    public static final class zzo {
        public enum zza {
            CLIENT_UPLOAD_ELIGIBLE,
            CLIENT_UPLOAD_INELIGIBLE
        }
    }
}
