package Z2;

// Whether each location source is usable.
public class SettingsStates {
    public final boolean a;
    public final boolean b;

    public SettingsStates(boolean a, boolean b) {
        this.a = a;
        this.b = b;
    }
}
