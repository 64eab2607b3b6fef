package elravo.care.features.chat.view;

/**
 * Lets Hilt inject dependencies into a WebviewActivity instance.
 */
public interface WebviewActivity_GeneratedInjector {
  void injectWebviewActivity(WebviewActivity webviewActivity);
}
