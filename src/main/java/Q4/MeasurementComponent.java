package Q4;

import f3.MeasurementLog;
import f3.MeasurementPrefs;
import f3.Scion;

/** A measurement component; a holds its owning f3.Scion. */
public class MeasurementComponent {
    public Object a;

    public MeasurementPrefs t() {
        return ((Scion) a).U;
    }

    public MeasurementLog zzj() {
        return ((Scion) a).V;
    }
}
