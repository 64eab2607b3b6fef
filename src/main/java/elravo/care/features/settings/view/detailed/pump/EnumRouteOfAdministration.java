/*
 * Three routes of administration, each carrying the lowercase string that getValue returns, for
 * example Intravenous gives "intravenous".
 */
package elravo.care.features.settings.view.detailed.pump;

import org.jetbrains.annotations.NotNull;

public enum EnumRouteOfAdministration {
   Subcutaneous("subcutaneous"),
   Intravenous("intravenous"),
   Implantable("implantable");

   @NotNull
   private final String value;

   private EnumRouteOfAdministration(String value) {
      this.value = value;
   }

   @NotNull
   public final String getValue() {
      return this.value;
   }
}
