package params;

// A capture session to open.
public class SessionConfig {
    public SessionSpec spec;
}
