package v;

/** The default receiver of authentication successes: it ignores them unless a subclass acts. */
public class BiometricAuthCallback {
    public void onAuthenticationSucceeded(BiometricAuthResult result) {
    }
}
