/*
 * Builds binder requests that start with the service's interface token, and sends them to the
 * remote service. Any exception written into the reply is turned into a thrown one. zza opens a
 * request, the caller fills it, and zzJ sends it.
 */
package mapsinternal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

// Calls a remote map service through its binder.
public class MapServiceProxy {
    private final IBinder remote;
    private final String descriptor;

    public MapServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel zza() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    // Recycles the request; the caller recycles the reply.
    public Parcel zzJ(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
