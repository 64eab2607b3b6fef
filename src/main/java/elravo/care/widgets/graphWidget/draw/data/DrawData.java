/*
 * Mutable record of one drawn segment's geometry: start and stop coordinates, top and bottom
 * vertical positions, a bottom start y and a width, each read and written through accessors. Two
 * flags start true and can only be switched off.
 */
package elravo.care.widgets.graphWidget.draw.data;

public final class DrawData {

   private int color;
   /**
    * A new entry counts as drawable until disableDraw runs, and nothing here sets the flag back
    * afterwards.
    */
   private boolean is_draw = true;
   private boolean is_end;
   /**
    * isStart reports true from construction until clearStart is called, and it stays false from
    * then on.
    */
   private boolean is_start = true;
   private int nextPosition;
   private int prevPosition;
   private int previosYPosition;
   private int startBottomY;
   private int startX;
   private int startY;
   private int stopX;
   private int stopY;
   private int verticalPosition;
   private int verticalPositionBottom;
   private int width;


    public final int getStartX(){
        return this.startX;
    }


    public final int getStartY(){
        return this.startY;
    }


    public final int getStopX(){
        return this.stopX;
    }


    public final int getStopY(){
        return this.stopY;
    }


    public final int getVerticalPosition(){
        return this.verticalPosition;
    }


    public final int getVerticalPositionBottom(){
        return this.verticalPositionBottom;
    }


    public final int getStartBottomY(){
        return this.startBottomY;
    }


    public final int getWidth(){
        return this.width;
    }


    public final boolean isDraw(){
        return this.is_draw;
    }


    public final boolean isStart(){
        return this.is_start;
    }


    public final void setStartBottomY(final int startBottomY){
        this.startBottomY = startBottomY;
    }


    public final void setStartX(final int startX){
        this.startX = startX;
    }


    public final void setStartY(final int startY){
        this.startY = startY;
    }


    public final void setStopX(final int stopX){
        this.stopX = stopX;
    }


    public final void setStopY(final int stopY){
        this.stopY = stopY;
    }


    public final void setVerticalPosition(final int verticalPosition){
        this.verticalPosition = verticalPosition;
    }


    public final void setVerticalPositionBottom(final int verticalPositionBottom){
        this.verticalPositionBottom = verticalPositionBottom;
    }


    public final void setWidth(final int width){
        this.width = width;
    }


    /**
     * After this call, isDraw returns false for the rest of this object's life.
     */
    public final void disableDraw(){
        this.is_draw = false;
    }


    public final void clearStart(){
        this.is_start = false;
    }

}
