/*
 * Hook that Hilt_ActivityLogListingActivity casts its component to, in order to inject an
 * ActivityLogListingActivity.
 */
package elravo.care.features.logging.logs.activity;

public interface ActivityLogListingActivity_GeneratedInjector {
  void injectListingActivity(ActivityLogListingActivity activity);
}
