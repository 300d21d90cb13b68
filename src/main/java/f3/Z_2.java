package f3;

/** An app id as it appears in log lines. */
public final class Z_2 {
    private final String id;

    public Z_2(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
