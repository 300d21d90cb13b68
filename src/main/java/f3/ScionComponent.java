package f3;

/** A measurement component of the scion in owningScion; isInitialized is its initialized flag. */
public class ScionComponent extends Q4.MeasurementComponent {
    public boolean isInitialized;

    public ScionComponent(Scion scion) {
        owningScion = scion;
    }

    public void checkOnWorkerThread() {
        ((Scion) owningScion).worker.checkOnWorkerThread();
    }

    public void A() {
        if (!isInitialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public MeasurementUtils measurementUtils() {
        return ((Scion) owningScion).utils;
    }
}
