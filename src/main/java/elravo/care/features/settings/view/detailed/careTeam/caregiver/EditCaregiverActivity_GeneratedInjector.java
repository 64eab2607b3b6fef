/*
 * Declares how the activity component injects fields into an EditCaregiverActivity.
 */
package elravo.care.features.settings.view.detailed.careTeam.caregiver;

public interface EditCaregiverActivity_GeneratedInjector {

    public abstract void injectEditCaregiverActivity(EditCaregiverActivity editCaregiverActivity);
}
