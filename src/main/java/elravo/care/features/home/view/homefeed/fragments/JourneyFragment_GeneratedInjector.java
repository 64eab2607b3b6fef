/*
 * Declares the method Hilt's component calls to inject JourneyFragment.
 */
package elravo.care.features.home.view.homefeed.fragments;

public interface JourneyFragment_GeneratedInjector {
  void injectJourneyFragment(JourneyFragment journeyFragment);
}
