// Stand-in for Play services' measurement result receiver: the caller's binder that takes a Bundle answer.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface zzdq {
    void zza(Bundle result) throws RemoteException;
}
