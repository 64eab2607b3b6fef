/*
 * Contract that the fragment's Hilt component is cast to so it can inject reportAEMainFragment.
 */
package elravo.care.features.settings.view.detailed.solmeLia.fragments;

public interface reportAEMainFragment_GeneratedInjector {
  void injectReportAEMainFragment(reportAEMainFragment reportAEMainFragment);
}
