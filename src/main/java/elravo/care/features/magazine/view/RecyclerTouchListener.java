/*
 * Turns touches on a RecyclerView into item callbacks. Each event seen by onInterceptTouchEvent
 * over a child is fed to a GestureDetector. A completed single tap reports the child's adapter
 * position through onItemClick. A long press over a child calls onItemLongClick. The listener
 * never claims the touch stream, so scrolling and child views keep receiving events.
 */
package elravo.care.features.magazine.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private RecyclerItemClickListener clickListener;

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final RecyclerItemClickListener clickListener) {
        this.clickListener = clickListener;
        // Returning true from onSingleTapUp makes gestureDetector.onTouchEvent return true on a
        // tap's up event, and that true is what triggers onItemClick below.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public final boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public final void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());

                // A long press over empty space, with no child under the finger, reports nothing.
                if (child != null && clickListener != null) {

                    recyclerView.getChildAdapterPosition(child);
                    clickListener.onItemLongClick();

                }
            }
        });
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

        View child = rv.findChildViewUnder(e.getX(), e.getY());

        // Short-circuit order matters here: the detector is fed only events that land on a child
        // while a listener is set, so gestures that start over empty space are never tracked.
        if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {

            // The position can be RecyclerView.NO_POSITION (-1) when the view has no known adapter
            // position. It is passed on unchanged.
            clickListener.onItemClick(rv.getChildAdapterPosition(child));

        }

        // Always false, so the RecyclerView and its children keep handling every event, including
        // the tap that was just reported.
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
