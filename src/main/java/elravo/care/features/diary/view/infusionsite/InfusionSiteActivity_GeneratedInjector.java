/*
 * Lets the activity component inject dependencies into an InfusionSiteActivity.
 */
package elravo.care.features.diary.view.infusionsite;

public interface InfusionSiteActivity_GeneratedInjector {
   void injectInfusionSiteActivity(InfusionSiteActivity activity);
}
