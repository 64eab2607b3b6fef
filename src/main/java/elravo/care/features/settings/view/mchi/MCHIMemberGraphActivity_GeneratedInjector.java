/*
 * Declares one inject method that supplies an MCHIMemberGraphActivity with its dependencies.
 */
package elravo.care.features.settings.view.mchi;

public interface MCHIMemberGraphActivity_GeneratedInjector {
   void inject(MCHIMemberGraphActivity activity);
}
