// Stand-in for Play services' FIDO client: its service answers each request at once with a SHA-256 hash over the relying party and the challenge.
package com.google.android.gms.internal.fido;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class zzp {
    public Object getService() {
        return (zzs) (callback, request) -> {
            try {
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                digest.update(request.rpId.getBytes(StandardCharsets.UTF_8));
                callback.onResult(digest.digest(request.challenge));
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        };
    }
}
