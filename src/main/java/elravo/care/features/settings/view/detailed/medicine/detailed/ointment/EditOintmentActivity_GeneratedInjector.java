/*
 * Lets the activity component fill an EditOintmentActivity's injected members in one call.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.ointment;

public interface EditOintmentActivity_GeneratedInjector {
  void injectEditOintmentActivity(EditOintmentActivity editOintmentActivity);
}
