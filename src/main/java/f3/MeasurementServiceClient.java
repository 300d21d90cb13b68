package f3;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/** The client of remoteService: calls wait in a queue until it is connected. */
public class MeasurementServiceClient extends ScionComponent {
    public RemoteMeasurementService remoteService;
    private final ArrayList<Runnable> queue = new ArrayList<>();

    public MeasurementServiceClient(Scion scion) {
        super(scion);
    }

    /** Nothing to set up: marks it initialized and counts it in the scion. */
    public void initialize() {
        isInitialized = true;
        ((Scion) owningScion).initializedComponentCount.incrementAndGet();
    }

    public boolean isConnected() {
        return remoteService != null;
    }

    public void logQueuedCallCount() {
        measurementLog().debug.logValue("Calls waiting", queue.size());
    }

    /** Runs the calls queued while disconnected. */
    public void runQueuedCalls() {
        ArrayList<Runnable> ready = new ArrayList<>(queue);
        queue.clear();
        for (Runnable task : ready) {
            task.run();
        }
    }

    /** Drops the service after an app id change. */
    public void dropService() {
        remoteService = null;
    }

    /** Drops the calls queued for the old app id. */
    public void clearQueuedCalls() {
        queue.clear();
    }

    public void requestAppInstanceId(AtomicReference<Object> answer) {
        runOrQueue(() -> answer.set(remoteService.a("app_instance_id", null, buildAppInfo(false))));
    }

    public MeasurementAppInfo buildAppInfo(boolean unused) {
        AppIdentity identity = ((Scion) owningScion).appIdentity;
        return new MeasurementAppInfo(identity.packageName, identity.gmpAppId);
    }

    public void runOrQueue(Runnable task) {
        if (isConnected()) {
            task.run();
        } else {
            queue.add(task);
        }
    }

    public void sendConditionalProperty(ConditionalUserProperty property) {
        runOrQueue(() -> remoteService.a("conditional_property", property, buildAppInfo(false)));
    }

    public boolean hasPlayServices() {
        return measurementUtils().playServicesVersion() > 0;
    }

    public boolean isServiceConnected() {
        return isConnected();
    }
}
