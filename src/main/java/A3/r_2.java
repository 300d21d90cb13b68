package A3;

import android.os.Bundle;

import f3.S1_2;
import f3.h1_2;

/** Sends the default event parameters and app info to the service of a client. */
public class r_2 implements Runnable {
    private final h1_2 client;
    private final S1_2 app;
    private final Bundle params;

    public r_2(h1_2 client, S1_2 app, Bundle params, int kind) {
        this.client = client;
        this.app = app;
        this.params = params;
    }

    @Override
    public void run() {
        client.d.a("default_event_params", params, app);
    }
}
