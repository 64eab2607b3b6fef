/*
 * Binds one search result row by showing the message body with every case-sensitive match of the
 * query coloured in brand_primary. It also shows a line saying whether the message was sent or
 * received, with its timestamp. The direction comes from comparing the sender id with the stored
 * preference string.
 */
package elravo.care.features.chat.view.search

import app.chat.messageutils.UiHelpers
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.text.Format
import java.text.SimpleDateFormat
import elravo.care.R
import elravo.care.features.chat.data.MessageItem
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.DateTimeUtils

class SearchTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val txvMsg: TextView = view.findViewById(R.id.txvMsg)
    private val txvMsgDesc: TextView = view.findViewById(R.id.txvMsgDesc)
    private val vwDivider: View = view.findViewById(R.id.vwDivider)

    fun bind(
        item: MessageItem,
        searchText: String,
    ) {
        txvMsg.text = item.body

        val msgTextView = txvMsg

        //search highlight
        val strSearch: String = searchText
        val searchLen = strSearch.length
        // An empty query skips highlighting, so the body is shown as plain text.
        if (searchLen > 0) {
            var count = 0
            val temp = msgTextView.text.toString()
            var index = temp.indexOf(strSearch)

            val sbText = msgTextView.text
            val ssText = SpannableString(sbText)

            // Each search resumes one character after the previous match, so matches can overlap.
            // For body "aaa" and query "aa", spans cover 0–2 and 1–3, and the next search from 2
            // finds nothing.
            while (count < temp.length && index != -1) {
                index = temp.indexOf(strSearch, count, ignoreCase = false)
                if (index == -1) {
                    break
                }
                val color =
                    ContextCompat.getColor(
                        msgTextView.context,
                        R.color.brand_primary,
                    )

                ssText.setSpan(
                    ForegroundColorSpan(color),
                    index,
                    index + searchLen,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                msgTextView.setText(ssText, TextView.BufferType.SPANNABLE)
                count = index + 1
            }
        }

        // The message counts as received (left view) when its sender differs from this stored id.
        val myId = UiHelpers.getPreferenceString()
        val isLeftView =
            item.senderId != myId // false => means message is sent , true => received msg
        // The pattern is "dd MMM, " followed by the pattern string that
        // DateTimeUtils.getCurrentTime() returns.
        val format: Format = SimpleDateFormat("dd MMM, ".plus(DateTimeUtils.getCurrentTime()))

        if (isLeftView) {
            txvMsgDesc.text = "Received on ".plus(format.format(item.timeStamp)) // show received msg
        } else {
            txvMsgDesc.text = "Sent on ".plus(format.format(item.timeStamp)) // show send msg
        }
    }
}
