/*
 * One answer option of a question: its text, an optional media attachment, and whether it is the
 * correct choice. The correctness flag defaults to false and the text defaults to an empty string,
 * which setText must keep non-null.
 */
package elravo.care.features.home.view.quiz.data;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OptionItem {
   private boolean is_correct;
   @Nullable
   private MediaItem mediaItem;
   @NotNull
   private String text = "";

   @Nullable
   public final MediaItem getMediaItem() {
      return this.mediaItem;
   }

   @NotNull
   public final String getText() {
      return this.text;
   }

   public final boolean isCorrect() {
      return this.is_correct;
   }

   public final void setMediaItem(@Nullable MediaItem mediaItem) {
      this.mediaItem = mediaItem;
   }

   public final void setText(@NotNull String text) {
      this.text = text;
   }

   public final void setCorrect(boolean is_correct) {
      this.is_correct = is_correct;
   }
}
