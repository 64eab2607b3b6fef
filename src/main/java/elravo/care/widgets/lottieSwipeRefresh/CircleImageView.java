/*
 * Lottie animation view that loops without end over an oval background in the given color, raised
 * by an elevation scaled to screen density. It passes the view's animation start and end callbacks
 * to an optional Animation.AnimationListener. setBackgroundColor recolors the oval's paint rather
 * than replacing the background.
 */
package elravo.care.widgets.lottieSwipeRefresh;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.animation.Animation;

import androidx.core.view.ViewCompat;

import com.airbnb.lottie.LottieAnimationView;

class CircleImageView extends LottieAnimationView {

    private static final int FILL_SHADOW_COLOR = 1023410176;

    private static final int KEY_SHADOW_COLOR = 503316480;

    private static final float SHADOW_RADIUS = 3.5f;

    private static final int SHADOW_ELEVATION = 4;

    private static final float X_OFFSET = 0.0f;

    private static final float Y_OFFSET = 1.75f;

    private Animation.AnimationListener mListener;

    int shadowRadiusPx;


    CircleImageView(Context context, int i) {
        super(context);
        ShapeDrawable circle;
        float density = getContext().getResources().getDisplayMetrics().density;
        // Converts 3.5 dp to pixels and truncates the result; at density 2.0 this gives 7 px.
        this.shadowRadiusPx = (int) (3.5f * density);
        // The elevation in pixels is four times the density, so at density 3.0 it is 12 px.
        float f = SHADOW_ELEVATION * density;
        setRepeatCount(-1);

        circle = new ShapeDrawable(new OvalShape());

        ViewCompat.setElevation(this, f);

        circle.getPaint().setColor(i);

        ViewCompat.setBackground(this, circle);
    }


    @Override
    public final void onAnimationEnd(){
        super.onAnimationEnd();
        // Copies the listener into a local so the null check and the call use the same reference.
        final Animation.AnimationListener aniListener = this.mListener;
        if (aniListener != null) {
            aniListener.onAnimationEnd(getAnimation());
        }
    }


    @Override
    public final void onAnimationStart(){
        super.onAnimationStart();
        final Animation.AnimationListener aniListener = this.mListener;
        if (aniListener != null) {
            aniListener.onAnimationStart(getAnimation());
        }
    }


    @Override
    public final void setBackgroundColor(final int i){
        // Only a ShapeDrawable background is recolored; with any other background the call does
        // nothing.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(i);
        }
    }


    public final void setAnimationListener(final Animation.AnimationListener animationListener){
        this.mListener = animationListener;
    }


    @Override
    protected final void onMeasure(final int i, final int i2){
        super.onMeasure(i, i2);
    }
}
