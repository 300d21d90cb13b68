package S;

/** A node whose step a() runs once f is set. */
public abstract class FlaggedStepNode {
    public boolean triggered;

    public abstract void a();
}
