package z;

public class GatedStepCallback {
    public final StateOwner a;

    public GatedStepCallback(StateOwner a) {
        this.a = a;
    }
}
