// Stand-in for OtpTextView's ItemView (in.aabhasjindal.otptextview, not served): one box of the
// code, whose first child is the TextView showing its character. Not the real library.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ItemView extends FrameLayout {
    private final TextView textView;

    public ItemView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The box itself (the library draws one bar or box a character): a grey outline inset from its neighbours.
        float density = context.getResources().getDisplayMetrics().density;
        android.graphics.drawable.GradientDrawable box = new android.graphics.drawable.GradientDrawable();
        box.setStroke((int) (1 * density), 0xFF9E9E9E);
        box.setCornerRadius(4 * density);
        setBackground(new android.graphics.drawable.InsetDrawable(box, (int) (3 * density)));
    }

    void setText(CharSequence text) {
        textView.setText(text);
    }
}
