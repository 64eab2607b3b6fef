// Stand-in for OtpTextView (in.aabhasjindal.otptextview, a JitPack library that is not served): a
// code entry of "length" boxes (app:length, 4 by default). Its first child is the edit text that
// takes the typing, its second the row of ItemView boxes showing each character. The listener hears
// every change and, once the code is as long as the view, the whole code. Not the real library.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpTextView extends FrameLayout {
    private final AppCompatEditText editText;
    private final LinearLayout itemRow;
    private final int length;
    private OTPListener otpListener;

    public OtpTextView(Context context) {
        this(context, null);
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OtpTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        length = readLength(context, attrs);
        editText = new AppCompatEditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(length)});
        editText.setAlpha(0f);
        // The layout's android:hint says what goes in (the boxes show no hint of their own).
        if (attrs != null) {
            android.content.res.TypedArray hint = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.hint});
            editText.setHint(hint.getText(0));
            hint.recycle();
        }
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        itemRow = new LinearLayout(context);
        itemRow.setOrientation(LinearLayout.HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < length; i++) {
            itemRow.addView(new ItemView(context), new LinearLayout.LayoutParams((int) (40 * density), (int) (48 * density)));
        }
        addView(itemRow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        itemRow.setOnClickListener(v -> requestFocusOTP());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showText(s.toString());
                if (otpListener != null) {
                    otpListener.onInteractionListener();
                    if (s.length() == length) {
                        otpListener.onOTPComplete(s.toString());
                    }
                }
            }
        });
    }

    /** The app:length attribute (the app's own attr "length"), 4 when it is not set. */
    private static int readLength(Context context, AttributeSet attrs) {
        int attrId = context.getResources().getIdentifier("length", "attr", context.getPackageName());
        if (attrs == null || attrId == 0) {
            return 4;
        }
        android.content.res.TypedArray values = context.obtainStyledAttributes(attrs, new int[] {attrId});
        try {
            return values.getInt(0, 4);
        } finally {
            values.recycle();
        }
    }

    private void showText(String text) {
        for (int i = 0; i < itemRow.getChildCount(); i++) {
            ((ItemView) itemRow.getChildAt(i)).setText(i < text.length() ? String.valueOf(text.charAt(i)) : "");
        }
    }

    public String getOtp() {
        Editable text = editText.getText();
        return text == null ? "" : text.toString();
    }

    public void setOTP(CharSequence otp) {
        editText.setText(otp == null ? "" : otp);
    }

    public OTPListener getOtpListener() {
        return otpListener;
    }

    public void setOtpListener(OTPListener otpListener) {
        this.otpListener = otpListener;
    }

    public void requestFocusOTP() {
        editText.requestFocus();
    }

    /** Marks the boxes as wrong. */
    public void showError() {
        setActivated(true);
    }

    /** Marks the boxes as right. */
    public void showSuccess() {
        setActivated(false);
        setSelected(true);
    }

    /** Clears the error or success mark. */
    public void resetState() {
        setActivated(false);
        setSelected(false);
    }
}
