package f3;

/** An app id as it appears in log lines. */
public final class LoggedAppId {
    private final String id;

    public LoggedAppId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
