/*
 * The fragment component is cast to this to inject an EligibleMemberPolicyListFragment.
 */
package elravo.care.features.settings.view.mchi;

public interface EligibleMemberPolicyListFragment_GeneratedInjector {
  void inject(EligibleMemberPolicyListFragment eligibleMemberPolicyListFragment);
}
