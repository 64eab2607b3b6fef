package elravo.care.features.settings.view.detailed.solmeLia;

/**
 * Lets Hilt inject dependencies into a SolmeLiaSummaryActivity instance.
 */
public interface SolmeLiaSummaryActivity_GeneratedInjector {
  void injectSolmeLiaSummaryActivity(SolmeLiaSummaryActivity solmeLiaSummaryActivity);
}
