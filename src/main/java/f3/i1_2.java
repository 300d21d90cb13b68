package f3;

/** Sends the stored DMA settings to the service of client b. */
public class i1_2 implements Runnable {
    public Object b;

    public i1_2(int kind) {
    }

    @Override
    public void run() {
        h1_2 client = (h1_2) b;
        client.d.a("dma_consent", client.t().C().getString("dma_consent_settings", null), client.N(false));
    }
}
