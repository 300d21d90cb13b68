package Q4;

import f3.MeasurementLog;
import f3.MeasurementPrefs;
import f3.Scion;

/** A measurement component; owningScion holds its owning f3.Scion. */
public class MeasurementComponent {
    public Object owningScion;

    public MeasurementPrefs getMeasurementPrefs() {
        return ((Scion) owningScion).prefs;
    }

    public MeasurementLog getMeasurementLog() {
        return ((Scion) owningScion).log;
    }
}
