package elravo.care.features.settings.view.detailed.solmeLia;

/**
 * Lets Hilt inject dependencies into a SolmeLiaActivity instance.
 */
public interface SolmeLiaActivity_GeneratedInjector {
  void injectSolmeLiaActivity(SolmeLiaActivity solmeLiaActivity);
}
