package v;

/** Receives authentication successes; a keeps the latest result. */
public class v_2 {
    public s_2 a;

    public void onAuthenticationSucceeded(s_2 result) {
        a = result;
    }
}
