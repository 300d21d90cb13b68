// Stand-in for androidx's process lifecycle owner: counts started (a) and resumed (b) activities and keeps the registry it dispatches to.
package androidx.lifecycle;

public class K_2 implements LifecycleOwner {
    public int a;
    public int b;
    public boolean c;
    public boolean d;
    public final LifecycleEventRegistry f = new LifecycleEventRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return f;
    }
}
