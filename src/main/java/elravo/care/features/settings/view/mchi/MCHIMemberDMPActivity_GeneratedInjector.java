/*
 * Declares one inject method that supplies an MCHIMemberDMPActivity with its dependencies.
 */
package elravo.care.features.settings.view.mchi;

public interface MCHIMemberDMPActivity_GeneratedInjector {
   void inject(MCHIMemberDMPActivity activity);
}
