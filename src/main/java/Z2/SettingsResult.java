/*
 * Holds the SettingsStates telling whether each location source is usable.
 */
package Z2;

public class SettingsResult {
    public final SettingsStates states;

    public SettingsResult(SettingsStates b) {
        this.states = b;
    }
}
