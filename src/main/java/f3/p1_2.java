package f3;

/** Sends the stored DMA settings with app info taken earlier, for older services. */
public class p1_2 implements Runnable {
    private final h1_2 client;
    private final S1_2 app;

    public p1_2(h1_2 client, S1_2 app, int kind) {
        this.client = client;
        this.app = app;
    }

    @Override
    public void run() {
        client.d.a("dma_consent", client.t().C().getString("dma_consent_settings", null), app);
    }
}
