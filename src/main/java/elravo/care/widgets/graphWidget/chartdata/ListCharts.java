/*
 * Mutable container that pairs a list of ChartBase entries with nullable date markers, a count
 * array and an animate flag. The chart list starts empty and is handed out directly, so callers
 * fill or change it through getChartList. Every other field stays null or false until its setter
 * runs.
 */
package elravo.care.widgets.graphWidget.chartdata;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joda.time.DateTime;

public final class ListCharts {

   /**
    * This field is never reassigned, and the getter returns this same list, so additions or
    * removals made by callers are what this object holds.
    */
   @NotNull
   private List<ChartBase> chartList = new ArrayList<>();

   @Nullable
   private int[] count;

   @Nullable
   private DateTime date;

   private boolean is_animate;

   @Nullable
   private DateTime month;

   @Nullable
   private DateTime week;

   @Nullable
   private DateTime weekBeforeDate;


   @NotNull
   public final List<ChartBase> getChartList() {
      return this.chartList;
   }

   @Nullable
   public final int[] getCount() {
      return this.count;
   }

   @Nullable
   public final DateTime getDate() {
      return this.date;
   }

   @Nullable
   public final DateTime getMonth() {
      return this.month;
   }

   @Nullable
   public final DateTime getWeek() {
      return this.week;
   }

   @Nullable
   public final DateTime getWeekBeforeDate() {
      return this.weekBeforeDate;
   }

   public final boolean isAnimate() {
      return this.is_animate;
   }

   /**
    * The array reference is stored as given, so later edits to the caller's array are seen through
    * getCount.
    */
   public final void setCount(@Nullable int[] count) {
      this.count = count;
   }

   public final void setDate(@Nullable DateTime date) {
      this.date = date;
   }

   public final void setMonth(@Nullable DateTime month) {
      this.month = month;
   }

   public final void setWeek(@Nullable DateTime week) {
      this.week = week;
   }

   public final void setWeekBeforeDate(@Nullable DateTime weekBeforeDate) {
      this.weekBeforeDate = weekBeforeDate;
   }

   public final void setAnimate(boolean isAnimate) {
      this.is_animate = isAnimate;
   }
}
