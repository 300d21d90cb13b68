package j5;

/** A call to the Flutter side, shaped like a method channel's invokeMethod. */
public interface RenderChannel {
    void invokeMethod(String method, Object arguments);
}
