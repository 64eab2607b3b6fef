/*
 * Small standalone helpers for the chat screens. They build strings with StringBuilder, log under
 * the "FA" tag, fetch activity-scoped view model objects, read the chat user id from preferences,
 * send analytics events and position a toggle point. No state is kept between calls. Several
 * builder helpers append to a StringBuilder the caller passes in, so that builder keeps the added
 * text after the call returns.
 */
package app.chat.messageutils

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.google.android.gms.measurement.internal.zzfr
import com.nightonke.jellytogglebutton.PointWithVerticalPoints
import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.chat.data.MessageItem
import elravo.care.features.chat.utilities.formatTime
import elravo.care.features.chat.utilities.localizeAmPm
import elravo.care.features.chat.view.adapters.CareyHistoryModel
import elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity
import elravo.care.features.settings.view.data.Item
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.dpToPx

internal object UiHelpers {
    /**
     * Appends measure, separator and unit after whatever the builder already holds, then stores
     * the whole builder text as the item's description. For an empty builder, measure 120,
     * separator ' ' and unit mg/dL, desc becomes "120 mg/dL". The icon resource is taken from the
     * description argument.
     */
    fun appendMeasure(model: DiaryConsolidatedEntity, sb: StringBuilder, sep: Char, item: CareyHistoryModel, description: Int) {
        sb.append(model.measure)
        sb.append(sep)
        sb.append(model.unit)
        item.desc = sb.toString()
        item.iconResId = description
    }

    /**
     * Throws NullPointerException when isUserLiked is null.
     */
    fun unwrapBoolean(messageItem: MessageItem): Boolean = messageItem.isUserLiked!!

    /**
     * Logs at warning level under the "FA" tag.
     */
    fun logWarning(firebaseAnalytics: zzfr, message: String) {
        Log.w("FA", message)
    }

    /**
     * Logs at info level under the "FA" tag.
     */
    fun logInfo(firebaseAnalytics: zzfr, message: String) {
        Log.i("FA", message)
    }

    /**
     * Converts the dp value to pixels using the view's context.
     */
    fun resolveDimension(view: View, checkMessage: String, inputFieldDimensionsHeightInDp: Float): Float {
        return dpToPx(view.context, inputFieldDimensionsHeightInDp)
    }

    // A null value counts as the text "null"
    fun offsetLength(text: String?, inputFieldDimensionsXInDp: Int): Int {
        // For example, "abc" with 2 gives 3 + 2 = 5, and null with 2 gives 4 + 2 = 6.
        return text.toString().length + inputFieldDimensionsXInDp
    }

    /**
     * Returns the host activity's factory, so view models are shared with other fragments of that
     * activity. requireActivity throws IllegalStateException when the fragment is not attached.
     */
    fun getViewModelFactory(fragment: Fragment, checkMessage: String): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

    /**
     * Uses the activity's store rather than the fragment's, so view models outlive this fragment.
     */
    fun getViewModelStore(fragment: Fragment, checkMessage: String): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }

    /**
     * The chat user id. The chat service knows a patient by the patient id, and sign-in stores
     * that id only under "userId"; "chatUserId" is read first in case it was set.
     */
    fun getPreferenceString(): String {
        val preferences = ElravoPreferences()
        val chatUserId = preferences.chatUserId2
        if (!chatUserId.isNullOrEmpty()) return chatUserId
        // A userId2 of 0 or below yields an empty string; 1234 yields "1234".
        return preferences.userId2.takeIf { it > 0 }?.toString() ?: ""
    }

    /**
     * expectedChars only presizes the builder and does not cap the result: "page" and 3 give
     * "page3".
     */
    fun concatMixed(expectedChars: Int, text: String, where: Int): String = StringBuilder(expectedChars).append(text).append(where).toString()

    fun concatInt(text: String, where: Int): String {
        return text + where
    }

    fun concatLong(text: String, where: Long): String {
        return text + where
    }

    fun concatStrings(text: String, dayToPageMap: String): String {
        return text + dayToPageMap
    }

    /**
     * The caller's builder keeps the appended text; the returned string is its full content, not
     * just the added part.
     */
    fun appendIntChar(sb: StringBuilder, i: Int, c: Char): String {
        sb.append(i)
        sb.append(c)
        return sb.toString()
    }

    fun appendIntString(sb: StringBuilder, i: Int, text: String): String {
        sb.append(i)
        sb.append(text)
        return sb.toString()
    }

    fun appendTwoStrings(sb: StringBuilder, first: String, second: String): String {
        sb.append(first)
        sb.append(second)
        return sb.toString()
    }

    /**
     * Appends the list's toString form, so a list of a and b with ',' adds "[a, b],".
     */
    fun appendListChar(sb: StringBuilder, mList: ArrayList<*>, c: Char): String {
        sb.append(mList)
        sb.append(c)
        return sb.toString()
    }

    /**
     * For example, 7 and ':' give a builder holding "7:".
     */
    fun newBuilderIntChar(where: Int, logActionType: Char): StringBuilder = StringBuilder().append(where).append(logActionType)

    fun startBuilder(text: String): StringBuilder {
        return StringBuilder().append(text)
    }

    fun buildMixed(prefix: String, where: Int, suffix: String): StringBuilder = StringBuilder().append(prefix).append(where).append(suffix)

    /**
     * The builder starts out holding text, and field is appended after it.
     */
    fun newBuilderWith(text: String, field: String): StringBuilder = StringBuilder(text).append(field)

    fun buildThree(text: String, mStringSecond: String, bucket: String): StringBuilder = StringBuilder().append(text).append(mStringSecond).append(bucket)

    /**
     * Sets the item name and returns a new empty builder; nothing from the item is carried into
     * it.
     */
    fun clearAndStart(item: CareyHistoryModel, mStringSecond: String): StringBuilder {
        item.name = mStringSecond
        return StringBuilder()
    }

    fun createItem(imagepath: String, selectedStatus: Boolean, s: String): Item {
        return Item(imagepath, selectedStatus).apply { value = s }
    }

    @Suppress("UNUSED_PARAMETER")
    fun bindMessageText(context: Context, displayDateAndTime: String, message: MessageItem, context1: Context, chatTime: TextView) {
        // Formats the message's local timestamp and localizes its AM/PM marker with context1.
        // Throws NullPointerException when localTimeStamp is null.
        chatTime.text = localizeAmPm(context1, formatTime(message.localTimeStamp!!))
    }

    /**
     * Logs at error level under the "FA" tag.
     */
    fun logError(firebaseAnalytics: zzfr, message: String) {
        Log.e("FA", message)
    }

    fun trackEvent(eventName: String) {
        // Creates a new ElravoAnalytics instance on each call.
        ElravoAnalytics().logDebugEvent(eventName)
    }

    fun appendThree(sb: StringBuilder, text: String, user: String, days: String) {
        sb.append(text)
        sb.append(user)
        sb.append(days)
    }

    /**
     * With a list hash h, width 4 and prime 31, the result is (h + 4) * 31; Int overflow wraps
     * around silently.
     */
    fun combineHash(mList: ArrayList<*>, boundWidthInDp: Int, prime: Int): Int = (mList.hashCode() + boundWidthInDp) * prime

    /**
     * Scales the offset of reps from boundSideInDp: reps 5, bound 1, casted 100 and maxFraction 8
     * give (5 - 1) * 100 / 8 = 50. A maxFraction of 0 gives an infinite or NaN x.
     */
    fun setProgressPoint(reps: Float, boundSideInDp: Float, casted: Float, maxFraction: Float, points: PointWithVerticalPoints) {
        val localPercent = (reps - boundSideInDp) * casted / maxFraction
        points.setX(localPercent)
    }
}
