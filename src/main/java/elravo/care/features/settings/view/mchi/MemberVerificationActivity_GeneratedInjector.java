/*
 * Declares one inject method that supplies a MemberVerificationActivity with its dependencies.
 */
package elravo.care.features.settings.view.mchi;

public interface MemberVerificationActivity_GeneratedInjector {
   void inject(MemberVerificationActivity activity);
}
