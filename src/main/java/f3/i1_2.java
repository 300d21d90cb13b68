package f3;

/** Sends the stored DMA settings to the service of client b, with app info taken when it runs. */
public class i1_2 implements Runnable {
    public Object b;

    public i1_2(int kind) {
    }

    @Override
    public void run() {
        h1_2 client = (h1_2) b;
        new p1_2(client, client.N(false), 0).run();
    }
}
