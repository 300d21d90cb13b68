package v;

/** Authentication state; authCallback is created on the first success. */
public class BiometricViewModel {
    public BiometricAuthCallback authCallback;
}
