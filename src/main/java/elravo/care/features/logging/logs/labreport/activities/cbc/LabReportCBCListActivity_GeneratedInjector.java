/*
 * Injector contract used to fill a LabReportCBCListActivity's dependencies.
 */
package elravo.care.features.logging.logs.labreport.activities.cbc;

public interface LabReportCBCListActivity_GeneratedInjector {
   void inject(LabReportCBCListActivity activity);
}
