package core;

// A camera's information could not be read.
public class CameraInfoException extends Exception {
    public CameraInfoException(String message) {
        super(message);
    }
}
