/*
 * The two temperature scales a reading can use, each mapped by getValue to its lowercase name.
 */
package elravo.care.features.logging.data;

import org.jetbrains.annotations.NotNull;

public enum BodyTemperatureUnit {
   Celsius("celsius"),
   Fahrenheit("fahrenheit");

   @NotNull
   private final String value;

   private BodyTemperatureUnit(String value) {
      this.value = value;
   }

   @NotNull
   public final String getValue() {
      return this.value;
   }
}
