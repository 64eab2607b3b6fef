/*
 * Serializable record for one logged symptom: an itemId, a numeric id, a title and two value
 * strings, all defaulting to zero or empty. Only value can be read back. itemId and value2 have
 * neither a getter nor a setter here.
 */
package elravo.care.features.logging.data;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class LoggedItemSymptomID implements Serializable {
   @Nullable
   private String itemId = "";
   @Nullable
   private Integer id = 0;
   @Nullable
   private String title = "";
   @Nullable
   private String value = "";
   @Nullable
   private String value2 = "";

   /**
    * May return null once setValue(null) has been called, despite the empty-string default.
    */
   @Nullable
   public final String getValue() {
      return this.value;
   }

   public final void setId(@Nullable Integer id) {
      this.id = id;
   }

   public final void setTitle(@Nullable String title) {
      this.title = title;
   }

   public final void setValue(@Nullable String value) {
      this.value = value;
   }
}
