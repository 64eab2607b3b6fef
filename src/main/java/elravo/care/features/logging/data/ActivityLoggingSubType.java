/*
 * Activity kinds that can be logged, each paired with the lowercase string returned by getValue,
 * so callers can use that string instead of the constant name.
 */
package elravo.care.features.logging.data;

import org.jetbrains.annotations.NotNull;

public enum ActivityLoggingSubType {
   WALKING("walking"),
   RUNNING("running"),
   CYCLING("cycling"),
   SWIMMING("swimming"),
   GYM("gym"),
   YOGA("yoga"),
   AEROBICS("aerobics");

   @NotNull
   private final String value;

   private ActivityLoggingSubType(String value) {
      this.value = value;
   }

   @NotNull
   public final String getValue() {
      return this.value;
   }
}
