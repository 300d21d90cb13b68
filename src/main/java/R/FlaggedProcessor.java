package R;

/** A processor whose step a() runs once W is set. */
public abstract class FlaggedProcessor {
    public boolean isTriggered;

    public abstract void a();
}
