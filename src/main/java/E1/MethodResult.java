package E1;

// Where a method call's answer goes.
public interface MethodResult {
    void success(Object result);

    void error(String code, String message, Object details);
}
