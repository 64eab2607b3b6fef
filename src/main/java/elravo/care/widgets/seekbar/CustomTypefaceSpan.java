/*
 * Span that draws text in a given Typeface. It fakes bold or italic where the paint's previous
 * style had them and the new typeface lacks them, and it applies the same change for measuring, so
 * measured width matches drawn text.
 */
package elravo.care.widgets.seekbar;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {
  private final Typeface newType;

  public CustomTypefaceSpan(Typeface type) {
    super("");
    this.newType = type;
  }

  private static void applyTypeface(Paint paint,
      Typeface tf) {
    final Typeface typeface = paint.getTypeface();
    final int oldStyle = typeface == null ? 0 : typeface.getStyle();
    // These are the old style bits that tf lacks. For example, old BOLD_ITALIC (3) with a NORMAL
    // tf (0) gives 3, so both fake bold and skew apply. tf must be non-null.
    final int fake = oldStyle & ~tf.getStyle();
    if ((fake & Typeface.BOLD) != 0) {
      paint.setFakeBoldText(true);
    }
    if ((fake & Typeface.ITALIC) != 0) {
      paint.setTextSkewX(-0.25f);
    }
    paint.setTypeface(tf);
  }

  @Override public final void updateDrawState(TextPaint ds) {
    applyTypeface(ds, newType);
  }

  @Override public final void updateMeasureState(TextPaint paint) {
    applyTypeface(paint, newType);
  }
}
