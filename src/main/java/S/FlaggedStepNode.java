package S;

/** A node whose step a() runs once triggered is set. */
public abstract class FlaggedStepNode {
    public boolean triggered;

    public abstract void a();
}
