/*
 * Carries only the session id given when it is built.
 */
package C4;

// A session event.
public class SessionEvent {
    public final String sessionId;

    public SessionEvent(String sessionId) {
        this.sessionId = sessionId;
    }
}
