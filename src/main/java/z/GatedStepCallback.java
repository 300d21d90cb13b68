/*
 * Holds a single StateOwner reference, final and set by the constructor.
 */
package z;

public class GatedStepCallback {
    public final StateOwner stateOwner;

    public GatedStepCallback(StateOwner a) {
        this.stateOwner = a;
    }
}
