package S;

/** A node whose step a() runs once f is set. */
public abstract class FlaggedStepNode {
    public boolean f;

    public abstract void a();
}
