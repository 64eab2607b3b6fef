// Stand-in for android-simple-tooltip (com.github.douglasjunior:android-simple-tooltip, not served):
// a popup with the text under (Gravity.BOTTOM) or over (Gravity.TOP) the anchor view, an arrow
// toward the anchor, dismissed by touch as configured. It draws no overlay and no animation.
// Not the real library.
package io.github.douglasjunior.android_simple_tooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Builds a PopupWindow on each show() from a text view and a drawn arrow, shifted above the anchor
 * for Gravity.TOP by the anchor's height plus the measured content height; the builder's animated
 * and transparentOverlay values are stored but never read here, unlike the library, which acts on
 * them.
 */
public class SimpleTooltip implements PopupWindow.OnDismissListener {
    private final Builder builder;
    private PopupWindow popupWindow;

    private SimpleTooltip(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        final Context context = builder.context;
        final float density = context.getResources().getDisplayMetrics().density;
        // Any gravity other than Gravity.TOP, such as START or END, puts the popup below the
        // anchor in this stub, whereas the library places the tooltip on that side.
        final boolean above = builder.gravity == Gravity.TOP;

        TextView text = new TextView(context);
        text.setText(builder.textRes);
        text.setTextColor(builder.textColor);
        text.setBackgroundColor(builder.backgroundColor);
        int pad = (int) (8 * density);
        text.setPadding(pad, pad, pad, pad);

        final int arrowColor = builder.arrowColor;
        View arrow = new View(context) {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            protected void onDraw(Canvas canvas) {
                paint.setColor(arrowColor);
                Path p = new Path();
                float w = getWidth(), h = getHeight();
                p.moveTo(0, above ? 0 : h);
                p.lineTo(w, above ? 0 : h);
                p.lineTo(w / 2, above ? h : 0);
                p.close();
                canvas.drawPath(p, paint);
            }
        };
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams((int) (15 * density), (int) (15 * density));
        arrowParams.gravity = Gravity.CENTER_HORIZONTAL;
        if (above) {
            content.addView(text);
            content.addView(arrow, arrowParams);
        } else {
            content.addView(arrow, arrowParams);
            content.addView(text);
        }
        if (builder.dismissOnInsideTouch) content.setOnClickListener(v -> dismiss());

        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(builder.dismissOnOutsideTouch);
        popupWindow.setFocusable(builder.modal);
        popupWindow.setOnDismissListener(this);
        int yOff = 0;
        if (above) {
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            yOff = -(builder.anchorView.getHeight() + content.getMeasuredHeight());
        }
        popupWindow.showAsDropDown(builder.anchorView, 0, yOff);
    }

    public void dismiss() {
        if (popupWindow != null) popupWindow.dismiss();
    }

    @Override
    public void onDismiss() {
        popupWindow = null;
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private int textRes = 0;
        private int gravity = Gravity.BOTTOM;
        private boolean animated = false;
        private int arrowColor = Color.BLACK;
        private int backgroundColor = Color.BLACK;
        private int textColor = Color.WHITE;
        private boolean transparentOverlay = true;
        private boolean dismissOnOutsideTouch = true;
        private boolean dismissOnInsideTouch = true;
        private boolean modal = false;

        public Builder(Context context) { this.context = context; }

        public Builder anchorView(View anchorView) { this.anchorView = anchorView; return this; }
        public Builder text(int textRes) { this.textRes = textRes; return this; }
        public Builder gravity(int gravity) { this.gravity = gravity; return this; }
        public Builder animated(boolean animated) { this.animated = animated; return this; }
        public Builder arrowColor(int arrowColor) { this.arrowColor = arrowColor; return this; }
        public Builder backgroundColor(int backgroundColor) { this.backgroundColor = backgroundColor; return this; }
        public Builder textColor(int textColor) { this.textColor = textColor; return this; }
        public Builder transparentOverlay(boolean transparentOverlay) { this.transparentOverlay = transparentOverlay; return this; }
        public Builder dismissOnOutsideTouch(boolean dismiss) { this.dismissOnOutsideTouch = dismiss; return this; }
        public Builder dismissOnInsideTouch(boolean dismiss) { this.dismissOnInsideTouch = dismiss; return this; }
        public Builder modal(boolean modal) { this.modal = modal; return this; }

        public SimpleTooltip build() {
            if (context == null) throw new IllegalArgumentException("Context not specified.");
            if (anchorView == null) throw new IllegalArgumentException("Anchor view not specified.");
            return new SimpleTooltip(this);
        }
    }
}
