/*
 * Declares a no-argument injection hook for the result fragment; implementing classes decide what
 * it fills in.
 */
package elravo.care.features.home.view.quiz;

public interface ResultFragment_GeneratedInjector {
  void injectResultFragment();
}
