package elravo.care.features.settings.view.detailed.solmeLia;

/**
 * Lets Hilt inject dependencies into an AEMultipleOptionQuestionActivity instance.
 */
public interface AEMultipleOptionQuestionActivity_GeneratedInjector {
  void injectAEMultipleOptionQuestionActivity(AEMultipleOptionQuestionActivity aEMultipleOptionQuestionActivity);
}
