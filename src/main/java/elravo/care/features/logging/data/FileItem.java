/*
 * Serializable record of an uploaded file with name, location, path, MIME, size, upload type,
 * timestamps and origin, plus a checked flag and an int index. All strings default to empty. Only
 * trackId can be read through this class.
 */
package elravo.care.features.logging.data;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class FileItem implements Serializable {
   private boolean checked;
   @NotNull
   private String trackId = "";
   @NotNull
   private String name = "";
   @NotNull
   private String location = "";
   @NotNull
   private String path = "";
   @NotNull
   private String mime = "";
   /**
    * Size is kept as a string, so no number or unit is parsed here.
    */
   @NotNull
   private String size = "";
   @NotNull
   private String uploadType = "";
   @NotNull
   private String createdAt = "";
   @NotNull
   private String updatedAt = "";
   @NotNull
   private String uploadedFrom = "";
   private int addindex;

   @NotNull
   public final String getTrackId() {
      return this.trackId;
   }
}
