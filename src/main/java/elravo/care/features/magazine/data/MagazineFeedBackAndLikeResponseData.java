/*
 * Gson-mapped reply to a like or feedback call, with the like count, the magazine id it refers to
 * and the helpful answer.
 */
package elravo.care.features.magazine.data;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public class MagazineFeedBackAndLikeResponseData {
   @SerializedName("like_count")
   private int like_count;
   @SerializedName("magazine_id_data_fk")
   private int magazine_id_data_fk;
   /**
    * Held as text, not a boolean, so callers compare strings; it keeps its initial value when the
    * key is missing from the payload.
    */
   @Nullable
   @SerializedName("is_helpful")
   private String is_helpful = "";

   public final int getLikeCount() {
      return this.like_count;
   }

   public final int getMagazineIdDataFk() {
      return this.magazine_id_data_fk;
   }

   @Nullable
   public final String getIsHelpful() {
      return this.is_helpful;
   }
}
