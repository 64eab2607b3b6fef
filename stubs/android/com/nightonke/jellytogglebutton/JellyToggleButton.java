// Stand-in for JellyToggleButton (com.nightonke:jellytogglebutton, not served): a two-state toggle
// (LEFT unchecked, RIGHT checked) that reports each change to its OnStateChangeListener. It has no
// jelly animation: it switches at once and is drawn as a plain CompoundButton. Not the real library.
package com.nightonke.jellytogglebutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class JellyToggleButton extends CompoundButton {
    public interface OnStateChangeListener {
        void onStateChange(float process, State state, JellyToggleButton jtb);
    }

    private OnStateChangeListener mOnStateChangeListener;

    public JellyToggleButton(Context context) { super(context); }
    public JellyToggleButton(Context context, AttributeSet attrs) { super(context, attrs); }
    public JellyToggleButton(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        mOnStateChangeListener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (changed && mOnStateChangeListener != null) {
            mOnStateChangeListener.onStateChange(checked ? 1f : 0f, checked ? State.RIGHT : State.LEFT, this);
        }
    }
}
