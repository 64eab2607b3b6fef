package elravo.care.features.diary.view;

/**
 * Implemented by the object that generatedComponent() in Hilt_InsightFragment returns, which is
 * cast to this interface.
 */
public interface InsightFragment_GeneratedInjector {
  void injectInsightFragment(InsightFragment insightFragment);
}
