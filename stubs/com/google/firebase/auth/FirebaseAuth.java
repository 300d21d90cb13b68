// Stand-in for Firebase Auth: keeps the signed-in user's uid and the id-token listener lists in memory.
package com.google.firebase.auth;

import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    /** The signed-in user's uid, null when signed out. */
    public String a;
    /** Id-token listeners. */
    public final CopyOnWriteArrayList<w3.IdTokenListener> b = new CopyOnWriteArrayList<>();
    /** Token listeners with their executors. */
    public final CopyOnWriteArrayList<B3.IdTokenListenerRegistration> c = new CopyOnWriteArrayList<>();
}
