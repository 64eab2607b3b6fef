package elravo.care.features.diary.view;

/**
 * Implemented by the object that generatedComponent() in Hilt_StreaksFragment returns, which is
 * cast to this interface.
 */
public interface StreaksFragment_GeneratedInjector {
  void injectStreaksFragment(StreaksFragment streaksFragment);
}
