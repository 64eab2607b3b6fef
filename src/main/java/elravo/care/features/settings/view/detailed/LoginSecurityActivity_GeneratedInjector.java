package elravo.care.features.settings.view.detailed;

/**
 * Lets Hilt inject dependencies into a LoginSecurityActivity instance.
 */
public interface LoginSecurityActivity_GeneratedInjector {
  void injectLoginSecurityActivity(LoginSecurityActivity loginSecurityActivity);
}
