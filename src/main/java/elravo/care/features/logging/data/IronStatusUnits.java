/*
 * Three iron-status measurements, each with a lowercase name and its own unit: mcg/dL for iron,
 * ng/mL for ferritin and mg/L for soluble transferrin receptor.
 */
package elravo.care.features.logging.data;

import org.jetbrains.annotations.NotNull;

public enum IronStatusUnits {
   IRON("iron", "mcg/dL"),
   FERRITIN("ferritin", "ng/mL"),
   SOLUBLE_TRANSFERRIN_RECEPTOR("soluble transferrin receptor", "mg/L");

   @NotNull
   private final String value;

   @NotNull
   private final String unit;

   IronStatusUnits(String value,String unit) {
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
