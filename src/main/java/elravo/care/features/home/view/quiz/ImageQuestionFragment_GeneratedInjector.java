/*
 * Entry point the fragment component offers for injecting the image question fragment.
 */
package elravo.care.features.home.view.quiz;

public interface ImageQuestionFragment_GeneratedInjector {
  void injectFragment();
}
