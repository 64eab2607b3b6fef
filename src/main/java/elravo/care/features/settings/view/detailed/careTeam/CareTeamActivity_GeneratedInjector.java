/*
 * Declares how the activity component injects a CareTeamActivity's fields.
 */
package elravo.care.features.settings.view.detailed.careTeam;

public interface CareTeamActivity_GeneratedInjector {

    public abstract void injectCareTeamActivity(CareTeamActivity careTeamActivity);
}
