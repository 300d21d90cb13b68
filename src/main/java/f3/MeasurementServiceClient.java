package f3;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/** The client of service d: calls wait in a queue until it is connected. */
public class MeasurementServiceClient extends ScionComponent {
    public RemoteMeasurementService d;
    private final ArrayList<Runnable> queue = new ArrayList<>();

    public MeasurementServiceClient(Scion scion) {
        super(scion);
    }

    /** Nothing to set up: marks it initialized and counts it in the scion. */
    public void B() {
        b = true;
        ((Scion) a).u0.incrementAndGet();
    }

    public boolean I() {
        return d != null;
    }

    public void M() {
        zzj().Z.b("Calls waiting", queue.size());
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
        d = null;
    }

    /** Drops the calls queued for the old app id. */
    public void G() {
        queue.clear();
    }

    public void E(AtomicReference<Object> answer) {
        F(() -> answer.set(d.a("app_instance_id", null, N(false))));
    }

    public MeasurementAppInfo N(boolean unused) {
        AppIdentity identity = ((Scion) a).j0;
        return new MeasurementAppInfo(identity.c, identity.Z);
    }

    public void F(Runnable task) {
        if (I()) {
            task.run();
        } else {
            queue.add(task);
        }
    }

    public void C(ConditionalUserProperty property) {
        F(() -> d.a("conditional_property", property, N(false)));
    }

    public boolean K() {
        return u().B0() > 0;
    }

    public boolean J() {
        return I();
    }
}
