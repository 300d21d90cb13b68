// Stand-in for the measurement app receiver: logs the broadcast and uploads queued triggers when told they are available.
package com.google.firebase.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import f3.Scion;

public class z_2 extends BroadcastReceiver {
    private final Scion scion;

    public z_2(Scion scion) {
        this.scion = scion;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        scion.log.debug.logValue("App receiver called", intent.getAction());
        if ("com.google.android.gms.measurement.TRIGGERS_AVAILABLE".equals(intent.getAction())) {
            scion.consentManager.uploadQueuedTriggers();
        }
    }
}
