// Stand-in for AudioRecordView (com.github.Armen101:AudioRecordView, not served): a waveform of the
// amplitudes it is given, one bar each, newest on the right. update() may be called from any thread.
// Not the real library.
package com.visualizer.amplitude;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AudioRecordView extends View {
    private static final float BAR_WIDTH = 6f;
    private static final float BAR_GAP = 4f;
    private static final int MAX_AMPLITUDE = 32767 * 2;

    private final List<Integer> amplitudes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AudioRecordView(Context context) { this(context, null); }
    public AudioRecordView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public AudioRecordView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Bars are always red, and their width and gap come from the fixed constants above,
        // because none of the library's chunk attributes in attrs are read.
        paint.setColor(Color.RED);
    }

    public void update(int fft) {
        synchronized (amplitudes) {
            amplitudes.add(fft);
            int max = Math.max(1, (int) (getWidth() / (BAR_WIDTH + BAR_GAP)));
            while (amplitudes.size() > max) amplitudes.remove(0);
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float mid = getHeight() / 2f;
        synchronized (amplitudes) {
            float x = getWidth() - BAR_WIDTH;
            for (int i = amplitudes.size() - 1; i >= 0; i--, x -= BAR_WIDTH + BAR_GAP) {
                float half = Math.max(1f, Math.min(1f, amplitudes.get(i) / (float) MAX_AMPLITUDE) * mid);
                canvas.drawRect(x, mid - half, x + BAR_WIDTH, mid + half, paint);
            }
        }
    }
}
