/*
 * The fragment component is cast to this to inject an EligibleInsuredMembersListFragment.
 */
package elravo.care.features.settings.view.mchi;

public interface EligibleInsuredMembersListFragment_GeneratedInjector {
  void inject(EligibleInsuredMembersListFragment eligibleInsuredMembersListFragment);
}
