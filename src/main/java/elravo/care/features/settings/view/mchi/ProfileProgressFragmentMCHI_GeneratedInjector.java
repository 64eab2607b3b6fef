/*
 * Hilt_ProfileProgressFragmentMCHI casts its component to this interface to inject the fragment.
 */
package elravo.care.features.settings.view.mchi;

public interface ProfileProgressFragmentMCHI_GeneratedInjector {
   void inject(ProfileProgressFragmentMCHI fragment);
}
