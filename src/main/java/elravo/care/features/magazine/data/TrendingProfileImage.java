/*
 * Gson-mapped profile picture of an author, with id, title, path, media and upload type, upload
 * source and a blur_image string. Every string starts empty, so a profile image parsed from a
 * sparse payload still gives non-null text unless the JSON sends null.
 */
package elravo.care.features.magazine.data;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public class TrendingProfileImage {
   @SerializedName("id")
   private int id;
   @Nullable
   @SerializedName("title")
   private String title = "";
   @Nullable
   @SerializedName("path")
   private String path = "";
   @Nullable
   @SerializedName("media_type")
   private String media_type = "";
   /**
    * upload_type and uploaded_from are separate keys; nothing here checks that they agree.
    */
   @Nullable
   @SerializedName("upload_type")
   private String upload_type = "";
   @Nullable
   @SerializedName("uploaded_from")
   private String uploaded_from = "";
   /**
    * Held as text only; this class does not turn it into an image.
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
   public final String getMediaType() {
      return this.media_type;
   }

   @Nullable
   public final String getPath() {
      return this.path;
   }

   @Nullable
   public final String getTitle() {
      return this.title;
   }

   @Nullable
   public final String getUploadType() {
      return this.upload_type;
   }

   @Nullable
   public final String getUploadedFrom() {
      return this.uploaded_from;
   }
}
