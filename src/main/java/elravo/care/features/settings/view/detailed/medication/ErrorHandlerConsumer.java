/*
 * Shared RxJava Consumer instances, each tied to a fixed mode, meant to be passed as the error
 * callback of a subscription.
 */
package elravo.care.features.settings.view.detailed.medication;

import io.reactivex.functions.Consumer;

// Receives errors from the medication screens and ignores them.
public final class ErrorHandlerConsumer implements Consumer {
   /**
    * Modes 0 to 3 differ only in which branch of accept runs, and no branch acts on the error it
    * receives.
    */
   public static final ErrorHandlerConsumer ADD_MEDICATION = new ErrorHandlerConsumer(0);
   public static final ErrorHandlerConsumer NON_REMODULIN = new ErrorHandlerConsumer(1);
   public static final ErrorHandlerConsumer SILENT = new ErrorHandlerConsumer(2);
   public static final ErrorHandlerConsumer SILENT_DEFAULT = new ErrorHandlerConsumer(3);
   public final int mode;

   public ErrorHandlerConsumer(int mode) {
      this.mode = mode;
   }

   @Override
   public final void accept(Object value) {
      switch (this.mode) {
         case 0: {
            Throwable error = (Throwable) value;
            AddMedicationActivity.Companion companion = AddMedicationActivity.Companion;
            return;
         }
         case 1: {
            Throwable error = (Throwable) value;
            MedicationActivityNonRemodulin.Companion companion = MedicationActivityNonRemodulin.Companion;
            return;
         }
         case 2: {
            Throwable error = (Throwable) value;
            return;
         }
         // Reached by mode 3 and by any mode outside 0 to 2.
         default: {
            Throwable error = (Throwable) value;
            return;
         }
      }
   }
}
