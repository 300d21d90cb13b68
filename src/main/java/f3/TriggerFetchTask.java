package f3;

/** Uploads the queued triggers of consentManager now. */
public class TriggerFetchTask implements Runnable {
    public Object consentManager;

    public TriggerFetchTask(int kind) {
    }

    @Override
    public void run() {
        ((ConsentManager) consentManager).uploadQueuedTriggers();
    }
}
