/*
 * Orange variant of the wave scroller. It holds an AudioWaveViewOrange 50 dp tall between two
 * blank spacers inside one row. The constructor posts a ViewActionRunnable with code 9.
 * loadRandomWave sets 10000 random bytes as wave data. onLayout resizes spacers and wave only when
 * the picker's bounds change.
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

public class ScrollingValuePickerOrange extends HorizontalScrollView {

  private AudioWaveViewOrange lineRulerView;
  private View mLeftSpacer;
  private View mRightSpacer;

  public ScrollingValuePickerOrange(Context context, AttributeSet attrs) throws IOException {
    super(context, attrs);
    LinearLayout linearLayout = new LinearLayout(context);
    // HorizontalScrollView takes a single child, so the spacers and the wave all live in this row.
    addView(linearLayout);
    mLeftSpacer = new View(context);
    mRightSpacer = new View(context);

//    for load wave
    lineRulerView = new AudioWaveViewOrange(context);
    lineRulerView.setLayoutParams(new LinearLayout.LayoutParams(DWUtils.dpToPx(context, 1000f),
        DWUtils.dpToPx(context, 50f)));
    linearLayout.addView(lineRulerView);

    // Inserting at index 0 gives the order left spacer, wave, right spacer. The spacers receive
    // the row's default LayoutParams, which onLayout relies on being non-null.
    linearLayout.addView(mLeftSpacer, 0);
    linearLayout.addView(mRightSpacer);
    // post queues the runnable to run later on the UI thread, not during construction.
    lineRulerView.post(new ViewActionRunnable(this, 9));
  }

  public static void loadRandomWave(ScrollingValuePickerOrange scrollingValuePicker) {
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
    // Skipped when the bounds are unchanged, so the re-layout requested by setLayoutParams below
    // does not repeat this work.
    if (changed) {
      int mSpacerWidth = getWidth();
      ViewGroup.LayoutParams pa = mLeftSpacer.getLayoutParams();
      // The left spacer matches the picker's width and the right spacer is a sixth of it. For
      // example, a 720 px picker gives 720 px and 120 px.
      pa.width = mSpacerWidth;
      mLeftSpacer.setLayoutParams(pa);

      //              for load wave
      ViewGroup.LayoutParams lllp = lineRulerView.getLayoutParams();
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
