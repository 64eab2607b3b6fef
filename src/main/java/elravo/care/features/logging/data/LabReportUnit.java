/*
 * One selectable unit for a lab value: a unit key, a second unit string, and minimum and maximum
 * values. The constructor sets both bounds to 0.0 and both strings to empty, so a fresh unit
 * reports the range 0 to 0.
 */
package elravo.care.features.logging.data;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class LabReportUnit implements Serializable {
   @Nullable
   private String unit;
   @Nullable
   private String unitString;
   /**
    * No check keeps minValue at or below maxValue; each setter writes only its own field.
    */
   @Nullable
   private Float minValue;
   @Nullable
   private Float maxValue;

   public LabReportUnit() {
      this.minValue = 0.0F;
      this.maxValue = 0.0F;
      this.unit = "";
      this.unitString = "";
   }

   /**
    * Returns a boxed Float that becomes null after setMaxValue(null), so unboxing the result needs
    * a null check.
    */
   @Nullable
   public final Float getMaxValue() {
      return this.maxValue;
   }

   @Nullable
   public final Float getMinValue() {
      return this.minValue;
   }

   @Nullable
   public final String getUnit() {
      return this.unit;
   }

   @Nullable
   public final String getUnitString() {
      return this.unitString;
   }

   public final void setMaxValue(@Nullable Float maxValue) {
      this.maxValue = maxValue;
   }

   public final void setMinValue(@Nullable Float minValue) {
      this.minValue = minValue;
   }

   public final void setUnit(@Nullable String unit) {
      this.unit = unit;
   }

   public final void setUnitString(@Nullable String unitString) {
      this.unitString = unitString;
   }
}
