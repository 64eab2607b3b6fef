/*
 * VerificationOTPFragment's base class casts its component to this interface to inject the
 * fragment.
 */
package elravo.care.features.settings.view.mchi.fragments;

public interface VerificationOTPFragment_GeneratedInjector {
    void inject(VerificationOTPFragment fragment);
}
