// Stand-in for OtpTextView's OTPListener (in.aabhasjindal.otptextview, a JitPack library that is
// not served). Not the real library.
package in.aabhasjindal.otptextview;

public interface OTPListener {
    /** Called on every change of the entered code. */
    void onInteractionListener();

    /** Called when as many characters as the view's length are entered. */
    void onOTPComplete(String otp);
}
