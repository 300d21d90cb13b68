// Stand-in for Play services' RemoteCall: a call made on a connected client, settling a task source.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public interface RemoteCall<A, L> {
    void accept(A client, L source) throws RemoteException;
}
