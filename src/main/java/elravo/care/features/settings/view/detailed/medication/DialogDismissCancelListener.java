/*
 * Shared dialog button listeners that close the clicked dialog, either by dismissing or by
 * cancelling it, as chosen by the mode fixed at construction.
 */
package elravo.care.features.settings.view.detailed.medication;

import android.content.DialogInterface;

public final class DialogDismissCancelListener implements DialogInterface.OnClickListener {
   /**
    * Mode 0 goes through dismiss, which does not run any cancel listener set on the dialog.
    */
   public static final DialogDismissCancelListener DISMISS = new DialogDismissCancelListener(0);
   /**
    * Mode 1 goes through cancel, so a cancel listener on the dialog runs before it closes.
    */
   public static final DialogDismissCancelListener CANCEL = new DialogDismissCancelListener(1);
   public final int mode;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // Mode 0 dismisses the dialog, any other mode cancels it.
      switch (this.mode) {
         case 0: {
            AddMedicationActivity.Companion companion = AddMedicationActivity.Companion;
            dialog.dismiss();
            return;
         }
         default: {
            AddMedicationActivity.Companion companion = AddMedicationActivity.Companion;
            dialog.cancel();
            return;
         }
      }
   }

   public DialogDismissCancelListener(int mode) {
      this.mode = mode;
   }
}
