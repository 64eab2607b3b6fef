/*
 * Takes content committed by an input method and hands it to the view through the receive-content
 * API, reporting whether the view consumed all of it. When the IME grants read permission, that
 * permission is requested first and the wrapped info goes into the extras. The same object also
 * acts as an animation stop listener that hides the view.
 */
package app.input

import android.content.ClipData
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import com.github.florent37.viewanimator.AnimationListener
import elravo.care.utils.setGone

class ContentCommitListener(val view: View) : InputConnectionCompat.OnCommitContentListener, AnimationListener.Stop {

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        var supported = false
        var extras: Bundle? = opts
        // Permission must be held before the content URI is read; if the request throws, the
        // commit is refused with false.
        if (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0) {
            try {
                inputContentInfo.requestPermission()
            } catch (e: java.lang.Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            // The info is added to a fresh or copied bundle, so the caller's opts is never
            // changed.
            val wrappedInfo = inputContentInfo.unwrap() as Parcelable?
            extras = if (opts == null) Bundle() else Bundle(opts)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", wrappedInfo)
        }
        // The content URI and its description become a one-item clip marked as coming from an
        // input method.
        val clip = ClipData(inputContentInfo.description, ClipData.Item(inputContentInfo.contentUri))
        val builder = ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
        builder.setLinkUri(inputContentInfo.linkUri)
        builder.setExtras(extras)

        // Handled when the view leaves no remaining content
        supported = ViewCompat.performReceiveContent(view, builder.build()) == null

        // True only when performReceiveContent returns null, meaning nothing was left over; partly
        // consumed content gives false.
        return supported
    }


    /**
     * Animation stop callback: hides the view once its animation ends.
     */
    override fun onStop() {
        view.setGone()
    }


}
