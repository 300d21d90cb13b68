package Z2;

public class SettingsResult {
    public final SettingsStates b;

    public SettingsResult(SettingsStates b) {
        this.b = b;
    }
}
