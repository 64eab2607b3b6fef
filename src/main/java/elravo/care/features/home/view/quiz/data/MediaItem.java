/*
 * Mutable holder for one media attachment: id, title, detailed text, path, thumbnail path, size,
 * MIME and type. Every field starts as zero or an empty string, but each setter accepts null. Only
 * the path can be read back through this class.
 */
package elravo.care.features.home.view.quiz.data;

import org.jetbrains.annotations.Nullable;

public final class MediaItem {
   @Nullable
   private Integer id = 0;
   @Nullable
   private String title = "";
   @Nullable
   private String detailed_text = "";
   @Nullable
   private String path = "";
   @Nullable
   private String thumbnail_path = "";
   @Nullable
   private Float size = 0.0F;
   @Nullable
   private String mime = "";
   @Nullable
   private String type = "";

   /**
    * Returns the last path set, which may be null, or an empty string if setPath was never called.
    */
   @Nullable
   public final String getPath() {
      return this.path;
   }

   public final void setDetailedText(@Nullable String detailed_text) {
      this.detailed_text = detailed_text;
   }

   public final void setId(@Nullable Integer id) {
      this.id = id;
   }

   public final void setMime(@Nullable String mime) {
      this.mime = mime;
   }

   public final void setPath(@Nullable String path) {
      this.path = path;
   }

   public final void setSize(@Nullable Float size) {
      this.size = size;
   }

   public final void setThumbnailPath(@Nullable String thumbnail_path) {
      this.thumbnail_path = thumbnail_path;
   }

   public final void setTitle(@Nullable String title) {
      this.title = title;
   }

   public final void setType(@Nullable String type) {
      this.type = type;
   }

}
