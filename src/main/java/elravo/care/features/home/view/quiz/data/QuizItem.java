/*
 * Mutable model of one quiz: its ids, display text, scoring and retry counts, the user's progress
 * fields, and the question sets it draws from. Strings start empty, ints start at zero and
 * question_mapping starts as an empty QuestionSetsItem, so a fresh item holds no nulls. type,
 * progress_status, progress_updated_at and progress_end_date have setters but no getters, while
 * the other fields can be read back.
 */
package elravo.care.features.home.view.quiz.data;

import org.jetbrains.annotations.NotNull;

public final class QuizItem {
   /**
    * Numeric id that stays 0 until setId is called; uuxid is a separate string field set on its
    * own.
    */
   private int id;
   @NotNull
   private String uuxid = "";
   @NotNull
   private String title = "";
   @NotNull
   private String type = "";
   @NotNull
   private String detailed_text = "";
   /**
    * total_question and total_retry are stored as given; nothing here ties total_question to the
    * sizes of the lists in question_mapping.
    */
   private int total_question;
   private int total_retry;
   @NotNull
   private String success_content = "";
   @NotNull
   private String retry_content = "";
   /**
    * pass_score is stored without any range check and stays 0 until setPassScore is called.
    */
   private int pass_score;
   @NotNull
   private String progress_status = "";
   @NotNull
   private String progress_updated_at = "";
   @NotNull
   private String progress_start_date = "";
   @NotNull
   private String progress_end_date = "";
   /**
    * This flag and progress_status are set independently, so nothing in this class keeps them in
    * agreement.
    */
   private boolean progress_is_completed;
   /**
    * retryNumber and total_retry are separate ints; any comparison between them happens outside
    * this class.
    */
   private int retryNumber;
   /**
    * Initialised here so getQuestionMapping never returns null; setQuestionMapping replaces the
    * whole object rather than merging its lists.
    */
   @NotNull
   private QuestionSetsItem question_mapping = new QuestionSetsItem();

   public final void setTotalQuestion(int total_question) {
      this.total_question = total_question;
   }

   public final void setTotalRetry(int total_retry) {
      this.total_retry = total_retry;
   }

   /**
    * type is only stored, because this class exposes no getter for it.
    */
   public final void setType(@NotNull String type) {
      this.type = type;
   }

   public final void setUuxid(@NotNull String uuxid) {
      this.uuxid = uuxid;
   }

   @NotNull
   public final String getDetailedText() {
      return this.detailed_text;
   }

   public final int getId() {
      return this.id;
   }

   public final int getPassScore() {
      return this.pass_score;
   }

   public final boolean isProgressIsCompleted() {
      return this.progress_is_completed;
   }

   /**
    * Progress dates are plain strings; no format is parsed or checked here.
    */
   @NotNull
   public final String getProgressStartDate() {
      return this.progress_start_date;
   }

   /**
    * Returns the live object, so changes to its lists are seen by every holder of this QuizItem.
    */
   @NotNull
   public final QuestionSetsItem getQuestionMapping() {
      return this.question_mapping;
   }

   public final int getRetryNumber() {
      return this.retryNumber;
   }

   @NotNull
   public final String getRetryContent() {
      return this.retry_content;
   }

   @NotNull
   public final String getSuccessContent() {
      return this.success_content;
   }

   @NotNull
   public final String getTitle() {
      return this.title;
   }

   public final int getTotalQuestion() {
      return this.total_question;
   }

   public final int getTotalRetry() {
      return this.total_retry;
   }

   @NotNull
   public final String getUuxid() {
      return this.uuxid;
   }

   public final void setDetailedText(@NotNull String detailed_text) {
      this.detailed_text = detailed_text;
   }

   public final void setId(int id) {
      this.id = id;
   }

   public final void setPassScore(int pass_score) {
      this.pass_score = pass_score;
   }

   public final void setProgressEndDate(@NotNull String progress_end_date) {
      this.progress_end_date = progress_end_date;
   }

   public final void setProgressIsCompleted(boolean progress_is_completed) {
      this.progress_is_completed = progress_is_completed;
   }

   public final void setProgressStartDate(@NotNull String progress_start_date) {
      this.progress_start_date = progress_start_date;
   }

   public final void setProgressStatus(@NotNull String progress_status) {
      this.progress_status = progress_status;
   }

   public final void setProgressUpdatedAt(@NotNull String progress_updated_at) {
      this.progress_updated_at = progress_updated_at;
   }

   public final void setQuestionMapping(@NotNull QuestionSetsItem question_mapping) {
      this.question_mapping = question_mapping;
   }

   public final void setRetryNumber(int retryNumber) {
      this.retryNumber = retryNumber;
   }

   public final void setRetryContent(@NotNull String retry_content) {
      this.retry_content = retry_content;
   }

   public final void setSuccessContent(@NotNull String success_content) {
      this.success_content = success_content;
   }

   public final void setTitle(@NotNull String title) {
      this.title = title;
   }
}
