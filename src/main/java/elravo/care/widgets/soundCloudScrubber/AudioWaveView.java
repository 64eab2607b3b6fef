/*
 * The bar colour is read once, in the constructor, through the overridable getWaveColor.
 * setRawData stores the array and requests a redraw. onDraw fits as many bars as the width allows,
 * averages the absolute byte values of each bar's chunk, and draws each bar centred on the middle
 * line.
 */
package elravo.care.widgets.soundCloudScrubber;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A SoundCloud-style wave: the raw bytes are split into one chunk per bar, and each bar is as tall
 * as its chunk's mean amplitude, mirrored around the middle line.
 */
public class AudioWaveView extends View {

    private static final float BAR_WIDTH_DP = 2f;
    private static final float BAR_GAP_DP = 1f;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    @Nullable
    private byte[] rawData;

    public AudioWaveView(Context context) {
        this(context, null);
    }

    public AudioWaveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(getWaveColor());
    }

    /**
     * The colour of the bars.
     */
    protected int getWaveColor() {
        return Color.WHITE;
    }

    public void setRawData(byte[] rawData) {
        this.rawData = rawData;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        byte[] data = rawData;
        if (data == null || data.length == 0 || getWidth() == 0) {
            return;
        }
        float barWidth = DWUtils.dpToPx(getContext(), BAR_WIDTH_DP);
        float step = barWidth + DWUtils.dpToPx(getContext(), BAR_GAP_DP);
        // There is always at least one bar. For example, a 2 dp bar plus a 1 dp gap at density 3
        // is a 9 px step, so a 900 px view holds 100 bars.
        int bars = Math.max(1, (int) (getWidth() / step));
        // Integer division drops the trailing bytes: 1050 bytes over 100 bars gives chunks of 10.
        // With fewer bytes than bars, each chunk is one byte.
        int chunk = Math.max(1, data.length / bars);
        float middle = getHeight() / 2f;
        for (int bar = 0; bar < bars; bar++) {
            // The modulo wraps the index, so when there are fewer bytes than bars the bytes are
            // reused from the start.
            int start = (bar * chunk) % data.length;
            long sum = 0;
            for (int i = 0; i < chunk; i++) {
                sum += Math.abs(data[(start + i) % data.length]);
            }
            // The largest absolute byte value is 128, so dividing by 128 maps the mean into the
            // range 0 to 1.
            float amplitude = (sum / (float) chunk) / 128f;
            // Each half-bar is at least 1 px, so a silent chunk still shows a 2 px line.
            float half = Math.max(1f, amplitude * middle);
            float left = bar * step;
            canvas.drawRect(left, middle - half, left + barWidth, middle + half, barPaint);
        }
    }
}
