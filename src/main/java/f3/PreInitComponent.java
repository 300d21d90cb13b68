package f3;

/** A component set up before the counted ones. */
public class PreInitComponent extends ScionComponent {
    public PreInitComponent(Scion scion) {
        super(scion);
    }

    public void markInitialized() {
        isInitialized = true;
    }
}
