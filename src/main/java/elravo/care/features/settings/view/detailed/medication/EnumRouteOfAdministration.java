/*
 * Routes of administration a medication can have, each paired with the lowercase string that
 * getValue returns.
 */
package elravo.care.features.settings.view.detailed.medication;

import org.jetbrains.annotations.NotNull;

public enum EnumRouteOfAdministration {
   Oral("oral"),
   Inhaled("inhaled"),
   Subcutaneous("subcutaneous"),
   Intravenous("intravenous"),
   Implantable("implantable");

   @NotNull
   private final String value;

   EnumRouteOfAdministration(String value) {
      this.value = value;
   }

   /**
    * Gives the stored text form, for example Inhaled returns "inhaled".
    */
   @NotNull
   public final String getValue() {
      return this.value;
   }
}
