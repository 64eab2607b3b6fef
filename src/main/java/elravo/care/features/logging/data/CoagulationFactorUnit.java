/*
 * Two coagulation measurements with different units: APTT is in seconds and fibrinogen in mg/dL.
 * Code must read getUnit for each constant rather than assume one shared unit.
 */
package elravo.care.features.logging.data;

import org.jetbrains.annotations.NotNull;

public enum CoagulationFactorUnit {
   APTT("aptt", "seconds"),
   FIBRINOGEN("fibrinogen", "mg/dL");

   @NotNull
   private final String value;

   @NotNull
   private final String unit;

   CoagulationFactorUnit(String value,String unit) {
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
