package app.camera.handler;

// A connection to the logging service.
public class LoggingServiceClient {
    private final LoggingService service;

    public LoggingServiceClient(LoggingService service) {
        this.service = service;
    }

    public Object getService() {
        return service;
    }
}
