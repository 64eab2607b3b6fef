/*
 * Meal or timing contexts for a blood sugar reading, each mapped by getValue to its lowercase
 * string key.
 */
package elravo.care.features.logging.data;

import org.jetbrains.annotations.NotNull;

public enum BloodSugarLoggingSubType {
   BREAKFAST("breakfast"),
   LUNCH("lunch"),
   SNACKS("snacks"),
   DINNER("dinner"),
   FASTING("fasting"),
   RANDOM("random");

   @NotNull
   private final String value;

   private BloodSugarLoggingSubType(String value) {
      this.value = value;
   }

   @NotNull
   public final String getValue() {
      return this.value;
   }
}
