/*
 * Three bilirubin measurements, each with a lowercase name from getValue and a unit from getUnit.
 * All three share mg/dL, and the names contain spaces, for example "serum bilirubin".
 */
package elravo.care.features.logging.data;

import org.jetbrains.annotations.NotNull;

public enum BilirubinUnits {
   SERUM_BILIRUBIN_UNIT("serum bilirubin", "mg/dL"),
   DIRECT_BILIRUBIN_UNIT("direct bilirubin","mg/dL"),
   INDIRECT_BILIRUBIN_UNIT("indirect bilirubin", "mg/dL");

   @NotNull
   private final String value;

   @NotNull
   private final String unit;

   BilirubinUnits(String value,String unit) {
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
