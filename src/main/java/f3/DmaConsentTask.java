package f3;

/** Sends the stored DMA settings to the service of serviceClient, with app info taken when it runs. */
public class DmaConsentTask implements Runnable {
    public Object serviceClient;

    public DmaConsentTask(int kind) {
    }

    @Override
    public void run() {
        MeasurementServiceClient client = (MeasurementServiceClient) serviceClient;
        new LegacyDmaConsentTask(client, client.buildAppInfo(false), 0).run();
    }
}
