/*
 * Hook that Hilt_ActivityLogActivity casts its component to, in order to inject an
 * ActivityLogActivity.
 */
package elravo.care.features.logging.logs.activity;

public interface ActivityLogActivity_GeneratedInjector {
  void injectActivity(ActivityLogActivity activity);
}
