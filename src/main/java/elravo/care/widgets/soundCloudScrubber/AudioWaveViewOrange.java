/*
 * This subclass only overrides getWaveColor, which the parent's constructor reads to colour its
 * bars. Both constructors defer to the parent, so all drawing stays the same.
 */
package elravo.care.widgets.soundCloudScrubber;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The wave drawn in orange.
 */
public class AudioWaveViewOrange extends AudioWaveView {

    public AudioWaveViewOrange(Context context) {
        this(context, null);
    }

    public AudioWaveViewOrange(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getWaveColor() {
        return Color.parseColor("#FF8A00");
    }
}
