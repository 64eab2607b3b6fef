package elravo.care;

/**
 * Entry point used to inject the fields of {@link ElravoApp}.
 */
public interface ElravoApp_GeneratedInjector {
  /**
   * Hilt_ElravoApp.onCreate calls this once, passing the app itself.
   */
  void inject(ElravoApp elravoApp);
}
