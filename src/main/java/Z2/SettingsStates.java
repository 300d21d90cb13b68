package Z2;

// Whether each location source is usable.
public class SettingsStates {
    public final boolean firstSourceUsable;
    public final boolean secondSourceUsable;

    public SettingsStates(boolean a, boolean b) {
        this.firstSourceUsable = a;
        this.secondSourceUsable = b;
    }
}
