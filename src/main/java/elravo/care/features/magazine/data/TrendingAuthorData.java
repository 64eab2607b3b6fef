/*
 * Gson-mapped author of a magazine item, with id, names, bio, timestamps, a picture flag and a
 * nested profile image. Strings start empty and profile_image starts as a new empty object, so an
 * author parsed without those keys reads blanks instead of null.
 */
package elravo.care.features.magazine.data;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public class TrendingAuthorData {
   @SerializedName("id")
   private int id;
   @Nullable
   @SerializedName("name")
   private String name = "";
   @Nullable
   @SerializedName("display_name")
   private String display_name = "";
   @Nullable
   @SerializedName("display_bio")
   private String display_bio = "";
   @Nullable
   @SerializedName("created_at")
   private String created_at = "";
   @Nullable
   @SerializedName("updated_at")
   private String updated_at = "";
   /**
    * Defaults to true, so an author parsed without this key counts as having an uploaded picture;
    * it is false only when the JSON says so.
    */
   @SerializedName("profile_pic_uploaded")
   private boolean profile_pic_uploaded = true;
   @Nullable
   @SerializedName("profile_image")
   private TrendingProfileImage profile_image = new TrendingProfileImage();

   @Nullable
   public final String getCreatedAt() {
      return this.created_at;
   }

   @Nullable
   public final String getDisplayBio() {
      return this.display_bio;
   }

   @Nullable
   public final String getDisplayName() {
      return this.display_name;
   }

   public final int getId() {
      return this.id;
   }

   @Nullable
   public final String getName() {
      return this.name;
   }

   @Nullable
   public final TrendingProfileImage getProfileImage() {
      return this.profile_image;
   }

   public final boolean getProfilePicUploaded() {
      return this.profile_pic_uploaded;
   }

   @Nullable
   public final String getUpdatedAt() {
      return this.updated_at;
   }
}
