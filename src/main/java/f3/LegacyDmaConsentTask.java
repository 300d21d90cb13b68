package f3;

/** Sends the stored DMA settings with app info taken earlier, for older services. */
public class LegacyDmaConsentTask implements Runnable {
    private final MeasurementServiceClient client;
    private final MeasurementAppInfo app;

    public LegacyDmaConsentTask(MeasurementServiceClient client, MeasurementAppInfo app, int kind) {
        this.client = client;
        this.app = app;
    }

    @Override
    public void run() {
        client.remoteService.a("dma_consent", client.measurementPrefs().sharedPreferences().getString("dma_consent_settings", null), app);
    }
}
