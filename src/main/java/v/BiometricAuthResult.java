package v;

/** The result of a successful biometric authentication. */
public class BiometricAuthResult {
}
