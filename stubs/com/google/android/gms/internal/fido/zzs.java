// Stand-in for Play services' FIDO service interface: takes a request, answers through the callback.
package com.google.android.gms.internal.fido;

import fido.FidoResultCallback;

import fidoapi.FidoRequest;

public interface zzs {
    void zzc(FidoResultCallback callback, FidoRequest request);
}
