package f3;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/** The client of service d: calls wait in a queue until it is connected. */
public class h1_2 extends ScionComponent {
    public J_2 d;
    private final ArrayList<Runnable> queue = new ArrayList<>();

    public h1_2(v0_2 scion) {
        super(scion);
    }

    /** Nothing to set up: marks it initialized and counts it in the scion. */
    public void B() {
        b = true;
        ((v0_2) a).u0.incrementAndGet();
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

    public S1_2 N(boolean unused) {
        P_2 identity = ((v0_2) a).j0;
        return new S1_2(identity.c, identity.Z);
    }

    public void F(Runnable task) {
        if (I()) {
            task.run();
        } else {
            queue.add(task);
        }
    }

    public void C(g_2 property) {
        F(() -> d.a("conditional_property", property, N(false)));
    }

    public boolean K() {
        return u().B0() > 0;
    }

    public boolean J() {
        return I();
    }
}
