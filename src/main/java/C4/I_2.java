package C4;

// A session event.
public class I_2 {
    public final String sessionId;

    public I_2(String sessionId) {
        this.sessionId = sessionId;
    }
}
