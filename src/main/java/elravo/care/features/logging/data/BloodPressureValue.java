/*
 * Keys for the three readings of a blood pressure entry; getValue gives the lowercase string, with
 * a space in "heart rate".
 */
package elravo.care.features.logging.data;

import org.jetbrains.annotations.NotNull;

public enum BloodPressureValue {
   Systolic("systolic"),
   Diastolic("diastolic"),
   HeartRate("heart rate");

   @NotNull
   private final String value;

   private BloodPressureValue(String value) {
      this.value = value;
   }

   @NotNull
   public final String getValue() {
      return this.value;
   }
}
