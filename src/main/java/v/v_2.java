package v;

/** The default receiver of authentication successes: it ignores them unless a subclass acts. */
public class v_2 {
    public void onAuthenticationSucceeded(s_2 result) {
    }
}
