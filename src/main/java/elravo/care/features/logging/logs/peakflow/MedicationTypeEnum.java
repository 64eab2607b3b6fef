/*
 * Two options for when a peak flow reading is taken relative to medication. Each option carries
 * the lowercase string that getValue returns.
 */
package elravo.care.features.logging.logs.peakflow;

import org.jetbrains.annotations.NotNull;

public enum MedicationTypeEnum {
   BEFORE_MEDICATION("before_medication"),
   AFTER_MEDICATION("after_medication");

   @NotNull
   private final String value;

   private MedicationTypeEnum(String value) {
      this.value = value;
   }

   @NotNull
   public final String getValue() {
      return this.value;
   }
}
