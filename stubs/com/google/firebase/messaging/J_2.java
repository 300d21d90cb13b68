// Stand-in for Firebase Messaging's bound service request: the intent and the task finished once it is handled.
package com.google.firebase.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public class J_2 {
    public final Intent a;
    public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();

    public J_2(Intent a) {
        this.a = a;
    }
}
