/*
 * Mutable holder for one animation frame's alpha, running position and x/y coordinate, read and
 * written through plain accessors with no checks, each value zero until set.
 */
package elravo.care.widgets.graphWidget.animation.data;

public class AnimationValue {

   private int alpha;
   /**
    * No range is enforced, so any int passed to the setter is stored as given.
    */
   private int runningAnimationPosition;
   private int x;
   private int y;


    public final int getAlpha(){
        return this.alpha;
    }


    public final int getRunningAnimationPosition(){
        return this.runningAnimationPosition;
    }

    public final int getX(){
        return this.x;
    }

    public final int getY(){
        return this.y;
    }

    public final void setAlpha(final int alpha){
        this.alpha = alpha;
    }

    public final void setRunningAnimationPosition(final int runningAnimationPosition){
        this.runningAnimationPosition = runningAnimationPosition;
    }

    public final void setX(final int x){
        this.x = x;
    }

    public final void setY(final int y){
        this.y = y;
    }
}
