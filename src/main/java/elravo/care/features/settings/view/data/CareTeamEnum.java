/*
 * Four plain care-team role constants with no attached values.
 */
package elravo.care.features.settings.view.data;

public enum CareTeamEnum {
    Doctor,
    Caregiver,
    Chatbot,
    HealthCoach
}
