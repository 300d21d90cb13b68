package A3;

import android.os.Bundle;

import f3.MeasurementAppInfo;
import f3.MeasurementServiceClient;

/** Sends the default event parameters and app info to the service of a client. */
public class DefaultEventParamsSender implements Runnable {
    private final MeasurementServiceClient client;
    private final MeasurementAppInfo app;
    private final Bundle params;

    public DefaultEventParamsSender(MeasurementServiceClient client, MeasurementAppInfo app, Bundle params, int kind) {
        this.client = client;
        this.app = app;
        this.params = params;
    }

    @Override
    public void run() {
        client.remoteService.a("default_event_params", params, app);
    }
}
