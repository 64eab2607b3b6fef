/*
 * Gson-mapped magazine article with text fields, counters, three item flags, nested image and
 * author objects and a reading time. Gson fills the fields, and the three mark methods only set a
 * flag to true; no method here clears a flag again. The nested objects start as fresh empty
 * instances, so callers can reach image and author fields without a null check unless the JSON
 * itself sends null.
 */
package elravo.care.features.magazine.data;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public class MagazineTrendingData {
   /**
    * id stays 0 when the payload omits it, so a missing id and an id of 0 look the same.
    */
   @SerializedName("id")
   private int id;
   @Nullable
   @SerializedName("title")
   private String title = "";
   @Nullable
   @SerializedName("category")
   private String category = "";
   @Nullable
   @SerializedName("tags")
   private String tags = "";
   @Nullable
   @SerializedName("subtitle")
   private String subtitle = "";
   @Nullable
   @SerializedName("content")
   private String content = "";
   @Nullable
   @SerializedName("created_at")
   private String created_at = "";
   @Nullable
   @SerializedName("updated_at")
   private String updated_at = "";
   /**
    * total_views, total_likes and like_count are read from three separate keys; nothing here keeps
    * one in step with another.
    */
   @SerializedName("total_views")
   private int total_views;
   @SerializedName("total_likes")
   private int total_likes;
   @SerializedName("like_count")
   private int like_count;
   /**
    * Boxed Booleans start at false, but an explicit null in the JSON replaces that, so the getters
    * can return null.
    */
   @Nullable
   @SerializedName("item_trending")
   private Boolean item_trending = false;
   @Nullable
   @SerializedName("item_like")
   private Boolean item_like = false;
   @Nullable
   @SerializedName("item_category")
   private Boolean item_category = false;
   /**
    * A fresh empty object per article, so two articles never share the same default image or
    * author instance.
    */
   @Nullable
   @SerializedName("image_media")
   private TrendingImageMedia image_media = new TrendingImageMedia();
   @Nullable
   @SerializedName("author_data")
   private TrendingAuthorData author_data = new TrendingAuthorData();
   /**
    * Stays 0 when the key is missing.
    */
   @SerializedName("time_to_finish")
   private int time_to_finish;

   @Nullable
   public final TrendingAuthorData getAuthorData() {
      return this.author_data;
   }

   @Nullable
   public final String getCategory() {
      return this.category;
   }

   @Nullable
   public final String getContent() {
      return this.content;
   }

   @Nullable
   public final String getCreatedAt() {
      return this.created_at;
   }

   public final int getId() {
      return this.id;
   }

   @Nullable
   public final TrendingImageMedia getImageMedia() {
      return this.image_media;
   }

   @Nullable
   public final Boolean getItemCategory() {
      return this.item_category;
   }

   @Nullable
   public final Boolean getItemLike() {
      return this.item_like;
   }

   @Nullable
   public final Boolean getItemTrending() {
      return this.item_trending;
   }

   public final int getLikeCount() {
      return this.like_count;
   }

   @Nullable
   public final String getSubtitle() {
      return this.subtitle;
   }

   @Nullable
   public final String getTags() {
      return this.tags;
   }

   public final int getTimeToFinish() {
      return this.time_to_finish;
   }

   @Nullable
   public final String getTitle() {
      return this.title;
   }

   public final int getTotalLikes() {
      return this.total_likes;
   }

   public final int getTotalViews() {
      return this.total_views;
   }

   @Nullable
   public final String getUpdatedAt() {
      return this.updated_at;
   }

   /**
    * Sets the category flag to true, overwriting whatever Gson read, including null.
    */
   public final void markItemCategory() {
      this.item_category = true;
   }

   /**
    * Sets the like flag to true; there is no matching call to set it back to false.
    */
   public final void markItemLike() {
      this.item_like = true;
   }

   /**
    * Sets the trending flag to true, overwriting whatever Gson read.
    */
   public final void markItemTrending() {
      this.item_trending = true;
   }
}
