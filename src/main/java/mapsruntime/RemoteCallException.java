/*
 * Wraps a binder RemoteException in an unchecked exception.
 */
package mapsruntime;

import android.os.RemoteException;

public class RemoteCallException extends RuntimeException {
    public RemoteCallException(RemoteException cause) {
        super(cause);
    }
}
