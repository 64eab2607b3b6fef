/*
 * VerificationPhoneNoFragment's base class casts its component to this interface to inject the
 * fragment.
 */
package elravo.care.features.settings.view.mchi.fragments;

public interface VerificationPhoneNoFragment_GeneratedInjector {
    void inject(VerificationPhoneNoFragment fragment);
}
