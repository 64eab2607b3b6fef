/*
 * Settings screen entries as plain constants with no values or behavior of their own. Their name()
 * and ordinal() follow spelling and declaration order, so renaming or reordering changes both.
 */
package elravo.care.features.settings.view.data;

public enum SettingsItemEnum {
    CareTeam,
    CareGiver,
    Doctor,
    Reminders,
    Medicine,
    Prescription,
    Faq,
    Triggers,
    Symptoms,
    GoogleFit,
    ProfileDetails,
    HealthDetails,
    Subscription,
    TNC,
    PrivacyPolicy,
    AppDetails,
    CustomerSupport,
    Language,
    Pump,
    History,
    Medication,
    Heading,
    PAHData,
    Comorbidities,
    PreviousConditions,
    Other,
    Hospitalisation,
    Themes,
    EligibleInsuredMembers,
    SolmeLia,
    Coachmarks,
    Community,
    AppTheme
}
