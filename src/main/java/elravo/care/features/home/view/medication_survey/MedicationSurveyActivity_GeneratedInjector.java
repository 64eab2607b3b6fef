/*
 * Lets the activity component inject dependencies into a MedicationSurveyActivity.
 */
package elravo.care.features.home.view.medication_survey;

public interface MedicationSurveyActivity_GeneratedInjector {
    void injectActivity(MedicationSurveyActivity medicationSurveyActivity);
}
