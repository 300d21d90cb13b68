package f3;

import java.util.HashMap;

/** The service side's store: apps a by id, b conditional properties by app id and name. */
public class O1_2 {
    public final HashMap<String, S1_2> a = new HashMap<>();
    public final HashMap<String, g_2> b = new HashMap<>();
    private final q0_2 worker = new q0_2();

    public void e0() {
        worker.v();
    }

    public S1_2 O(String appId) {
        return a.get(appId);
    }

    public void n(g_2 property, S1_2 app) {
        b.remove(app.a + "/" + property.c.c);
    }

    public void J(g_2 property, S1_2 app) {
        b.put(app.a + "/" + property.c.c, property);
    }
}
