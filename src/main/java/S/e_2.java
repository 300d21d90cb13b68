package S;

/** A node whose step a() runs once f is set. */
public abstract class e_2 {
    public boolean f;

    public abstract void a();
}
