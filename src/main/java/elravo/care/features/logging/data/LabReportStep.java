/*
 * One step of entering a lab report value: a title, a serverKey, the units that can be chosen, the
 * chosen unit and the entered value. Serializing a step also serializes its unit list and selected
 * unit, so LabReportUnit must stay Serializable.
 */
package elravo.care.features.logging.data;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LabReportStep implements Serializable {
   @NotNull
   private String title = "";
   @NotNull
   private String serverKey = "";
   /**
    * Null until setArrUnits is called, with no empty-list default, so readers must check before
    * iterating.
    */
   @Nullable
   private ArrayList<LabReportUnit> arrUnits;
   /**
    * Not checked against arrUnits, so a unit outside the list can be set.
    */
   @Nullable
   private LabReportUnit unitSelected;
   /**
    * Starts at 0.0 rather than null, so a step with no entered value reads as zero unless
    * setValueSelected(null) is called.
    */
   @Nullable
   private Float valueSelected = 0.0F;

   @Nullable
   public final ArrayList<LabReportUnit> getArrUnits() {
      return this.arrUnits;
   }

   @NotNull
   public final String getServerKey() {
      return this.serverKey;
   }

   @NotNull
   public final String getTitle() {
      return this.title;
   }

   @Nullable
   public final LabReportUnit getUnitSelected() {
      return this.unitSelected;
   }

   @Nullable
   public final Float getValueSelected() {
      return this.valueSelected;
   }

   public final void setArrUnits(@Nullable ArrayList<LabReportUnit> arrUnits) {
      this.arrUnits = arrUnits;
   }

   public final void setServerKey(@NotNull String serverKey) {
      this.serverKey = serverKey;
   }

   public final void setTitle(@NotNull String title) {
      this.title = title;
   }

   public final void setUnitSelected(@Nullable LabReportUnit unitSelected) {
      this.unitSelected = unitSelected;
   }

   public final void setValueSelected(@Nullable Float valueSelected) {
      this.valueSelected = valueSelected;
   }
}
