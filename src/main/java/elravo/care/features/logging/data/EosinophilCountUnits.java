/*
 * Three eosinophil measurements: the blood and sputum counts are percentages, and the absolute
 * count uses its own unit. The spellings in the value strings are used exactly as written.
 */
package elravo.care.features.logging.data;

import org.jetbrains.annotations.NotNull;

public enum EosinophilCountUnits {
   BLOODESINOPHILS("blood esinophils","%"),
   SPUTUMESINOPHILS("sputum esinophils", "%"),
   /**
    * This unit string contains non-ASCII characters, μ and a minus sign, so it needs Unicode-aware
    * handling wherever it is shown or stored.
    */
   ABSOLUTEESINOPHILS("absolute esinophils", "μL−1");

   @NotNull
   private final String value;
   @NotNull
   private final String unit;

   EosinophilCountUnits(String value, String unit) {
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
