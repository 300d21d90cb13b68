// Stand-in for Play Store's install-referrer service binder: answers a request Bundle with a referrer Bundle.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface zzbz {
    Bundle zza(Bundle request) throws RemoteException;
}
