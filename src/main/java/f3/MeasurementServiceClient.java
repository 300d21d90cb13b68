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
    public void B() {
        isInitialized = true;
        ((Scion) owningScion).initializedComponentCount.incrementAndGet();
    }

    public boolean I() {
        return remoteService != null;
    }

    public void M() {
        zzj().debug.b("Calls waiting", queue.size());
    }

    /** Runs the calls queued while disconnected. */
    public void L() {
        ArrayList<Runnable> ready = new ArrayList<>(queue);
        queue.clear();
        for (Runnable task : ready) {
            task.run();
        }
    }

    /** Drops the service after an app id change. */
    public void H() {
        remoteService = null;
    }

    /** Drops the calls queued for the old app id. */
    public void G() {
        queue.clear();
    }

    public void E(AtomicReference<Object> answer) {
        F(() -> answer.set(remoteService.a("app_instance_id", null, N(false))));
    }

    public MeasurementAppInfo N(boolean unused) {
        AppIdentity identity = ((Scion) owningScion).appIdentity;
        return new MeasurementAppInfo(identity.packageName, identity.gmpAppId);
    }

    public void F(Runnable task) {
        if (I()) {
            task.run();
        } else {
            queue.add(task);
        }
    }

    public void C(ConditionalUserProperty property) {
        F(() -> remoteService.a("conditional_property", property, N(false)));
    }

    public boolean K() {
        return u().B0() > 0;
    }

    public boolean J() {
        return I();
    }
}
