package elravo.care.features.settings.view.detailed.solmeLia;

/**
 * Lets Hilt inject dependencies into an AEEditableQuestionActivity instance.
 */
public interface AEEditableQuestionActivity_GeneratedInjector {
  void injectAEEditableQuestionActivity(AEEditableQuestionActivity aEEditableQuestionActivity);
}
