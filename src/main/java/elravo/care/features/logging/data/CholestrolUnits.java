/*
 * Four cholesterol measurements that all use mg/dL. HDL and LDL keep uppercase names, while the
 * other two are lowercase.
 */
package elravo.care.features.logging.data;

import org.jetbrains.annotations.NotNull;

public enum CholestrolUnits {
   /**
    * This value ends with a trailing space, so exact string comparisons against it must include
    * that space.
    */
   TOTAL_CHOLESTEROL("total cholesterol ", "mg/dL"),
   HDL("HDL", "mg/dL"),
   LDL("LDL", "mg/dL"),
   TRIGLYCERIDES("triglycerides", "mg/dL");

   @NotNull
   private final String value;

   @NotNull
   private final String unit;

   CholestrolUnits(String value, String unit) {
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
