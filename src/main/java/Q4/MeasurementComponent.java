package Q4;

import f3.MeasurementLog;
import f3.MeasurementPrefs;
import f3.Scion;

/** A measurement component; owningScion holds its owning f3.Scion. */
public class MeasurementComponent {
    public Object owningScion;

    public MeasurementPrefs measurementPrefs() {
        return ((Scion) owningScion).prefs;
    }

    public MeasurementLog measurementLog() {
        return ((Scion) owningScion).log;
    }
}
