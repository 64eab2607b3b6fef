/*
 * Shows a vertical list of profile progress steps, each with a title, subtitle and trailing icon,
 * and reports taps on unfinished steps to an optional listener. Callers replace the whole list
 * through setItems, which rebinds every row. onBindViewHolder picks the icon and click behaviour
 * from isCompleted, and hides the grey connector on the last row. Taps go through
 * dispatchItemClick, which reads the item from the shared list and passes its progressItemEnum to
 * the listener set with setWhatLeftListener.
 */
package elravo.care.features.settings.view.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import elravo.care.R
import elravo.care.features.settings.view.data.ProfileProgressItem
import elravo.care.features.settings.view.data.ProfileProgressItemEnum
import elravo.care.utils.inflateLayout
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

class ProfileProgressAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the adapter's own copy of the item references, so later adds or removes on the
     * caller's list do not reach it.
     */
    private val list: MutableList<ProfileProgressItem> = ArrayList()
    /**
     * Stays null until setWhatLeftListener is called, and taps made before then are dropped.
     */
    private var whatsLeftListener: WhatLeftListener? = null

    /**
     * Clears and refills the list, then notifies a full change, so passing an empty list empties
     * the screen.
     */
    fun setItems(mlist: ArrayList<ProfileProgressItem>) {
        list.clear()
        list.addAll(mlist)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val model: ProfileProgressItem = list[position]

        holder.tvTitle.text = model.title

        holder.tvSubTitle.text = model.subTitle

        // Completed items show a static icon and are not clickable
        if (model.isCompleted) {
            holder.ivArrowRight.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.ic_progress_completed
                )
            )
            // Clearing the listener is needed because a recycled holder may still carry the
            // listener from an unfinished item bound earlier.
            holder.clMain.setOnClickListener(null)
        } else {
            holder.ivArrowRight.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.ic_arrow_right
                )
            )
            // The lambda captures the position at bind time, and dispatchItemClick looks up that
            // index in list when the row is tapped.
            holder.clMain.setOnClickListener { dispatchItemClick(position) }
        }

        // The grey connector shows under every row except the last. With 3 items, positions 0 and
        // 1 show it and position 2 hides it.
        if (position < list.size - 1) {
            holder.vwGreyPart.setVisible()
        } else {
            holder.vwGreyPart.setGone()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            parent.inflateLayout(R.layout.item_profile_progress, false)
        )
    }

    private fun dispatchItemClick(position: Int) {
        whatsLeftListener?.onItemSelected(list[position].progressItemEnum)
    }

    fun setWhatLeftListener(mWhatLeftListener: WhatLeftListener) {
        whatsLeftListener = mWhatLeftListener
    }

    override fun getItemCount(): Int = list.size

    interface WhatLeftListener {

        fun onItemSelected(itemType: ProfileProgressItemEnum)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivIcon: ImageView = itemView.findViewById(R.id.ivIcon)
        val vwGreyPart: View = itemView.findViewById(R.id.vwGreyPart)
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val tvSubTitle: TextView = itemView.findViewById(R.id.tvSubTitle)
        val ivArrowRight: ImageView = itemView.findViewById(R.id.ivArrowRight)
        val clMain: ConstraintLayout = itemView.findViewById(R.id.clMain)
    }
}
