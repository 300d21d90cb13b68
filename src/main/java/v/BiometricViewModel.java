package v;

/** Authentication state; e is created on the first success. */
public class BiometricViewModel {
    public BiometricAuthCallback authCallback;
}
