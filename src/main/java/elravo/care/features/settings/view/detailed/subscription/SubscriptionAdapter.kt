/*
 * Shows the SettingsItem rows of the subscription screen, binding each row's title and subtitle.
 * onCreateViewHolder creates only this file's ViewHolder, and onBindViewHolder relies on that when
 * it casts.
 */
package elravo.care.features.settings.view.detailed.subscription

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R
import elravo.care.features.settings.view.data.SettingsItem
import elravo.care.utils.inflateLayout
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible

class SubscriptionAdapter(private val itemList: ArrayList<SettingsItem>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates no other holder type.
        val viewHolder = holder as ViewHolder
        val item = itemList[position]
        viewHolder.tvTitle.text = item.title
        viewHolder.tvSubTitle.text = item.subTitle
        // vwGreyPart shows on every row except the last, so with 3 items rows 0 and 1 show it and
        // row 2 hides it.
        if (position < itemList.size - 1) setVisible(viewHolder.vwGreyPart) else setInvisible(viewHolder.vwGreyPart)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        /**
         * This runs before the view lookups below, since Kotlin runs init blocks and property
         * initializers in declaration order, and it only attaches the listener.
         */
        init {
            view.setOnClickListener(this)
        }

        val vwGreyPart = itemView.findViewById<View>(R.id.vwGreyPart)
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val tvSubTitle: TextView = itemView.findViewById(R.id.tvSubTitle)

        override fun onClick(view: View?) {

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflateLayout(R.layout.item_settings, false))
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
