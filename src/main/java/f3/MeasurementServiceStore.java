/*
 * Keeps app info and conditional user properties in plain HashMaps; the conditional properties are
 * keyed by package name and property name.
 */
package f3;

import java.util.HashMap;

/** The service side's store: appsById, and conditionalProperties by app id and name. */
public class MeasurementServiceStore {
    public final HashMap<String, MeasurementAppInfo> appsById = new HashMap<>();
    public final HashMap<String, ConditionalUserProperty> conditionalProperties = new HashMap<>();
    /**
     * This worker binds to the first thread that calls checkOnWorkerThread and rejects any other
     * thread after that.
     */
    private final MeasurementWorker worker = new MeasurementWorker();

    public void checkOnWorkerThread() {
        worker.checkOnWorkerThread();
    }

    public MeasurementAppInfo findApp(String appId) {
        return appsById.get(appId);
    }

    public void removeConditionalProperty(ConditionalUserProperty property, MeasurementAppInfo app) {
        conditionalProperties.remove(app.packageName + "/" + property.userProperty.name);
    }

    public void storeConditionalProperty(ConditionalUserProperty property, MeasurementAppInfo app) {
        // The key is packageName/name, for example pkg/level, so storing a same-named property for
        // a package replaces the old one.
        conditionalProperties.put(app.packageName + "/" + property.userProperty.name, property);
    }
}
