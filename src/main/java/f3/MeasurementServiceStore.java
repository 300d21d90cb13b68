package f3;

import java.util.HashMap;

/** The service side's store: apps a by id, b conditional properties by app id and name. */
public class MeasurementServiceStore {
    public final HashMap<String, MeasurementAppInfo> a = new HashMap<>();
    public final HashMap<String, ConditionalUserProperty> b = new HashMap<>();
    private final MeasurementWorker worker = new MeasurementWorker();

    public void e0() {
        worker.v();
    }

    public MeasurementAppInfo O(String appId) {
        return a.get(appId);
    }

    public void n(ConditionalUserProperty property, MeasurementAppInfo app) {
        b.remove(app.a + "/" + property.c.c);
    }

    public void J(ConditionalUserProperty property, MeasurementAppInfo app) {
        b.put(app.a + "/" + property.c.c, property);
    }
}
