package support;

import C2.k_2;

public class LogWrapper extends k_2 {
    public LogWrapper(String component) {
        super(component);
    }
}
