/*
 * Lets the activity component fill an OintmentActivity's injected members in one call.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.ointment;

public interface OintmentActivity_GeneratedInjector {
  void injectOintmentActivity(OintmentActivity ointmentActivity);
}
