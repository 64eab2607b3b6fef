/*
 * Contract that the fragment's Hilt component is cast to so it can inject
 * AEFragmentEditableOptionQuestion.
 */
package elravo.care.features.settings.view.detailed.solmeLia.fragments;

public interface AEFragmentEditableOptionQuestion_GeneratedInjector {
  void injectEditableOptionQuestion(AEFragmentEditableOptionQuestion aeFragmentEditableOptionQuestion);
}
