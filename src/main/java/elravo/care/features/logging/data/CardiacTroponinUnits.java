/*
 * Three troponin measurements, each with a lowercase name from getValue and the unit ng/mL from
 * getUnit. All three constants share that unit, so the unit alone does not tell them apart.
 */
package elravo.care.features.logging.data;

import org.jetbrains.annotations.NotNull;

public enum CardiacTroponinUnits {
   TROPONIN_I_UNIT("troponin i", "ng/mL"),
   TROPONIN_T_UNIT("troponin t", "ng/mL"),
   TROPONIN_T_HIGH_SENSITIVITY_UNIT("troponin t high sensitivity", "ng/mL");

   @NotNull
   private final String value;

   @NotNull
   private final String unit;

   CardiacTroponinUnits(String value, String unit) {
      this.value = value;
      this.unit = unit;
   }

   @NotNull
   public final String getUnit() {
      return unit;
   }

   @NotNull
   public final String getValue() {
      return this.value;
   }
}
