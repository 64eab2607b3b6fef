/*
 * Forwards a dialog button press to AddMedicationActivity.onConfirmDeleteClick with the stored
 * activity and the clicked dialog; the button index is not used.
 */
package elravo.care.features.settings.view.detailed.medication;

import android.content.DialogInterface;

public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
   public final AddMedicationActivity activity;

   public ActivityDialogClickListener(AddMedicationActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      AddMedicationActivity.onConfirmDeleteClick(this.activity, dialog);
   }
}
