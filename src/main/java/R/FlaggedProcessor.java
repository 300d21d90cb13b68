package R;

/** A processor whose step a() runs once isTriggered is set. */
public abstract class FlaggedProcessor {
    public boolean isTriggered;

    public abstract void a();
}
