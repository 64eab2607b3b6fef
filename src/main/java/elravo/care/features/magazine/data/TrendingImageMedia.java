/*
 * Gson-mapped image record for an article: id, full and thumbnail paths, a type string and a
 * blur_image string. All strings start empty, so keys missing from the payload read as empty text
 * rather than null.
 */
package elravo.care.features.magazine.data;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public class TrendingImageMedia {
   /**
    * Stays 0 when the payload has no id, so 0 cannot be told apart from a missing id.
    */
   @SerializedName("id")
   private int id;
   @Nullable
   @SerializedName("path")
   private String path = "";
   @Nullable
   @SerializedName("thumbnail_path")
   private String thumbnail_path = "";
   @Nullable
   @SerializedName("type")
   private String type = "";
   /**
    * Kept as plain text; nothing in this class reads or checks its content.
    */
   @Nullable
   @SerializedName("blur_image")
   private String blur_image = "";

   @Nullable
   public final String getBlurImage() {
      return this.blur_image;
   }

   public final int getId() {
      return this.id;
   }

   @Nullable
   public final String getPath() {
      return this.path;
   }

   @Nullable
   public final String getThumbnailPath() {
      return this.thumbnail_path;
   }

   @Nullable
   public final String getType() {
      return this.type;
   }
}
