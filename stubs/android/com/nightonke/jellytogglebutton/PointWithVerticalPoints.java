// Stand-in for JellyToggleButton's PointWithVerticalPoints: a point with one point above and one
// below it, moved together along x. Not the real library.
package com.nightonke.jellytogglebutton;

import android.graphics.PointF;

public class PointWithVerticalPoints extends PointF {
    public final PointF up = new PointF();
    public final PointF bottom = new PointF();

    public void setX(float x) {
        this.x = x;
        up.x = x;
        bottom.x = x;
    }
}
