package app.camera;

// A camera call failed; the platform's CameraAccessException is the cause.
public class CameraException extends Exception {
    public CameraException(Throwable cause) {
        super(cause);
    }
}
