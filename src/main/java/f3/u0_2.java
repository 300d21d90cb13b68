package f3;

/** Uploads the queued triggers of consent manager b now. */
public class u0_2 implements Runnable {
    public Object b;

    public u0_2(int kind) {
    }

    @Override
    public void run() {
        ((M0_2) b).U();
    }
}
