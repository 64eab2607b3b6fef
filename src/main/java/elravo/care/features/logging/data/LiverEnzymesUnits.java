/*
 * Four liver enzyme measurements, each with a lowercase key from getValue and the shared unit U/L
 * from getUnit.
 */
package elravo.care.features.logging.data;

import org.jetbrains.annotations.NotNull;

public enum LiverEnzymesUnits {
   AST("ast", "U/L"),
   ALP("alp", "U/L"),
   ALT("alt", "U/L"),
   GGT("ggt", "U/L");

   @NotNull
   private final String value;

   @NotNull
   private final String unit;

   LiverEnzymesUnits(String value,String unit) {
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
