/*
 * Horizontal scroller that shows an AudioWaveView between two blank spacers. The constructor
 * builds the row and posts follow-up work. loadRandomWave fills the wave with 10000 random bytes.
 * onLayout sizes the spacers from the picker's width and widens the wave whenever the picker's
 * bounds change.
 */
package elravo.care.widgets.soundCloudScrubber;

import app.gallery.ViewActionRunnable;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Objects;

public class ScrollingValuePicker extends HorizontalScrollView {

  private AudioWaveView lineRulerView;
  private View mLeftSpacer;
  private View mRightSpacer;

  public ScrollingValuePicker(Context context, AttributeSet attrs) throws IOException {
    super(context, attrs);
    LinearLayout linearLayout = new LinearLayout(context);
    addView(linearLayout);
    mLeftSpacer = new View(context);
    mRightSpacer = new View(context);

//    for load wave
    lineRulerView = new AudioWaveView(context);
    lineRulerView.setLayoutParams(new LinearLayout.LayoutParams(DWUtils.dpToPx(context, 1000f),
        DWUtils.dpToPx(context, 70f)));
    linearLayout.addView(lineRulerView);

    // Index 0 puts the left spacer before the wave. Added without params, both spacers get the
    // row's default LayoutParams, which onLayout later reads and resizes.
    linearLayout.addView(mLeftSpacer, 0);
    linearLayout.addView(mRightSpacer);
    lineRulerView.post(new ViewActionRunnable(this, 8));
  }

  public static void loadRandomWave(ScrollingValuePicker scrollingValuePicker) {
    Objects.requireNonNull(scrollingValuePicker);
    try {
      byte[] data = new byte[10000];
      new SecureRandom().nextBytes(data);
      scrollingValuePicker.lineRulerView.setRawData(data);
    } catch (Exception ignore) {
    }
  }

  @Override protected final void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    // The setLayoutParams calls below request another layout; that pass sees changed as false
    // unless the picker's own bounds moved.
    if (changed) {
      int mSpacerWidth = getWidth();
      ViewGroup.LayoutParams pa = mLeftSpacer.getLayoutParams();
      // A left spacer as wide as the picker leaves blank space before the wave at scroll 0. For
      // example, at 1080 px wide the left spacer is 1080 px and the right spacer is 180 px.
      pa.width = mSpacerWidth;
      mLeftSpacer.setLayoutParams(pa);

      //              for load wave
      ViewGroup.LayoutParams lllp = lineRulerView.getLayoutParams();
      // The wave widens from the constructor's 1000 dp to 30000 dp.
      lllp.width = DWUtils.dpToPx(getContext(), 30000f);
      lineRulerView.setLayoutParams(lllp);
      lineRulerView.invalidate();

      ViewGroup.LayoutParams rightLp = mRightSpacer.getLayoutParams();
      rightLp.width = mSpacerWidth / 6;
      mRightSpacer.setLayoutParams(rightLp);


      invalidate();
    }
  }

  @Override protected final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
  }
}
