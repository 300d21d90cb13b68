package z;

public class GatedFlagCallback {
    public final StateOwner c;

    public GatedFlagCallback(StateOwner c) {
        this.c = c;
    }
}
