/*
 * Hilt_CareyFragment calls this once, on first attach, to inject CareyFragment's members.
 */
package elravo.care.features.chat.view;

public interface CareyFragment_GeneratedInjector {
  void injectCareyFragment(CareyFragment careyFragment);
}
