package elravo.care.features.diary.view;

/**
 * Implemented by the object that generatedComponent() in Hilt_InsightsDetailsActivity returns,
 * which is cast to this interface.
 */
public interface InsightsDetailsActivity_GeneratedInjector {
  void injectInsightsDetailsActivity(InsightsDetailsActivity insightsDetailsActivity);
}
