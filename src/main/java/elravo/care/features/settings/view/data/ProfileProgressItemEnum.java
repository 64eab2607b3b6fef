/*
 * Six plain profile-progress item constants with no extra data.
 */
package elravo.care.features.settings.view.data;

public enum ProfileProgressItemEnum {
    Caregiver,
    Prescriptions,
    Googlefit,
    EligibleMembers,
    TherapyActivation,
    Rewarded
}
