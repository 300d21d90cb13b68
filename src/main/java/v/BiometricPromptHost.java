/*
 * Holds a mutable BiometricViewModel reference, which is null until something assigns it.
 */
package v;

public class BiometricPromptHost {
    public BiometricViewModel viewModel;
}
