/*
 * Sub-types for CBC lab report logging, each mapped by getValue to a camelCase key. The keys do
 * not always follow the constant names; for example, MPV maps to "meanPlateletVolume" and WBCCOUNT
 * maps to "wbc".
 */
package elravo.care.features.logging.data;

import org.jetbrains.annotations.NotNull;

public enum LabReportsLoggingCBCSubType {
   WBCCOUNT("wbc"),
   WBCDIFFERENTIALCOUNT("wbcDifferential"),
   RBCCOUNT("rbc"),
   HEMATOCRIT("hematocrit"),
   MCV("mcv"),
   MCH("mch"),
   MCHC("mchc"),
   RDW("rdw"),
   PLATELETCOUNT("plateletCount"),
   ESR("esr"),
   MPV("meanPlateletVolume");

   @NotNull
   private final String value;

   private LabReportsLoggingCBCSubType(String value) {
      this.value = value;
   }

   @NotNull
   public final String getValue() {
      return this.value;
   }
}
