/*
 * Binds one ChartBase to a DrawController built for it and forwards canvas drawing and animation
 * values to that controller. trimChart prunes the same chart's draw data in place.
 */
package elravo.care.widgets.graphWidget.draw;

import android.content.Context;
import android.graphics.Canvas;

import elravo.care.widgets.graphWidget.animation.data.AnimationValue;
import elravo.care.widgets.graphWidget.chartdata.ChartBase;

public class DrawManager {

   private ChartBase chart;
   private DrawController controller;

   public DrawManager(Context context, ChartBase chartBase) {
      this.chart = chartBase;
      this.controller = new DrawController(context, chartBase);
   }


   // Keeps only the last draw entry of the chart.
   public final ChartBase trimChart() {
      // With one entry or none, nothing is removed. With five entries, for example, indices 0 to 3
      // are cleared and only the fifth remains.
      if (this.chart.getDrawData().size() > 1) {
         this.chart.getDrawData().subList(0, this.chart.getDrawData().size() - 1).clear();
      }
      return this.chart;
   }

   public final void draw(Canvas canvas) {
      this.controller.draw(canvas);
   }

   public final void updateAnimation(AnimationValue value) {
      this.controller.setValue(value);
   }
}
