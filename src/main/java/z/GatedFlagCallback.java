/*
 * Keeps one StateOwner, fixed at construction, and defines nothing else.
 */
package z;

public class GatedFlagCallback {
    public final StateOwner stateOwner;

    public GatedFlagCallback(StateOwner c) {
        this.stateOwner = c;
    }
}
