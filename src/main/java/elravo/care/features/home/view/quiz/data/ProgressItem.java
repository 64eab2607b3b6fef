/*
 * Tracks one quiz question's state: the chosen answer, a progress code, a track id and a selection
 * flag. A new item has answer -1 and progress NOT_ATTEMPTED (1). trackId starts at 0 and
 * isSelected starts false.
 */
package elravo.care.features.home.view.quiz.data;

public final class ProgressItem {
   private int answer;
   /**
    * Holds a ProgressAction code (0 to 3) as a raw int; setProgress does not check the range.
    */
   private int progress;
   private int trackId;
   private boolean isSelected;

   public ProgressItem() {
      this.answer = -1;
      this.progress = ProgressAction.NOT_ATTEMPTED.getValue();
   }

   public final int getAnswer() {
      return this.answer;
   }

   public final int getProgress() {
      return this.progress;
   }

   public final int getTrackId() {
      return this.trackId;
   }

   public final boolean isSelected() {
      return this.isSelected;
   }

   public final void setAnswer(int answer) {
      this.answer = answer;
   }

   public final void setProgress(int progress) {
      this.progress = progress;
   }

   public final void setSelected(boolean isSelected) {
      this.isSelected = isSelected;
   }

   public final void setTrackId(int trackId) {
      this.trackId = trackId;
   }
}
