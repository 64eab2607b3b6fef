/*
 * Shows a row of color swatches and keeps one selected, tracking the choice both in
 * checkedItemPosition and in each ColorOption's isChecked flag. Binding draws the selected swatch
 * inside a card and the rest as plain circles. A click on an unselected swatch moves the
 * selection, reports it to the listener and rebinds every row. Bind compares checkedItemPosition
 * with item ids while click indexes the list by it, so ids are expected to equal list positions.
 */
package elravo.care.features.settings.view.detailed.medicine.adapter

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.chat.messageutils.UiHelpers
import elravo.care.R
import elravo.care.features.settings.view.detailed.medicine.data.ColorOption
import elravo.care.features.settings.view.detailed.medicine.listener.OnClickColorListener
import elravo.care.utils.inflateLayout
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

class ColorAdapter(
    val colorList: ArrayList<ColorOption>,
    val colorListener: OnClickColorListener?,
    var checkedItemPosition: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Passed unchanged with every selection callback.
     */
    val key = ""
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ColorViewHolder
        val item = colorList[position]
        val id= item.id
        // Binding only ever sets isChecked; clearing the previous selection happens in onClick.
        if (checkedItemPosition == id) {
            item.isChecked = true
        }
        if (item.isChecked) {
            holder.getCvColor().setVisible()
            holder.getVwColor().setGone()
            applyColorBackground(holder, holder.getVwColorCard(), item.colorId)

        } else {
            holder.getCvColor().setGone()
            holder.getVwColor().setVisible()
            // The swatch right after the selected one drops its start margin. For example, with
            // checkedItemPosition 2, id 3 gets 0, while ids 0, 1 and 4 get the resolved margin.
            if (checkedItemPosition + 1 == id) {
                val lm = (holder.getVwColor().layoutParams as ConstraintLayout.LayoutParams)
                lm.marginStart = 0
                holder.getVwColor().layoutParams = lm
            } else {
                val lm = (holder.getVwColor().layoutParams as ConstraintLayout.LayoutParams)
                lm.marginStart = UiHelpers.resolveDimension(holder.itemView, "", 12f).toInt()
                holder.getVwColor().layoutParams = lm
            }

            applyColorBackground(holder, holder.getVwColor(), item.colorId)

        }
    }

    private fun applyColorBackground(holder: ColorViewHolder, view: View, colorInt: Int) {
        // mutate gives this view its own drawable state, so recoloring one swatch does not tint
        // others loaded from the same resource. colorInt is a color resource id, resolved through
        // getColor.
        val layerDrawable = holder.itemView.resources.getDrawable(R.drawable.drawable_med_color).mutate() as LayerDrawable
        val gradientCircle = layerDrawable.findDrawableByLayerId(R.id.circle) as GradientDrawable
        gradientCircle.setColor(holder.itemView.context.resources.getColor(colorInt))
        view.background=layerDrawable
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ColorViewHolder(parent.inflateLayout(R.layout.row_color, false))
    }

    inner class ColorViewHolder(view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {
        private val vwColor: View
        private val vwColorCard: View
        private val cvColor: CardView

        init {
            view.setOnClickListener(this)
            vwColor = view.findViewById(R.id.vwColor)
            vwColorCard = view.findViewById(R.id.vwColorCard)
            cvColor = view.findViewById(R.id.cvColor)
        }


        override fun onClick(item: View?) {
            if (checkedItemPosition != colorList[adapterPosition].id) {
                colorList[adapterPosition].isChecked = true
                // A negative checkedItemPosition means nothing was selected, so there is no old
                // item to clear.
                if (checkedItemPosition >= 0) {
                    colorList[checkedItemPosition].isChecked = false
                }
                checkedItemPosition = adapterPosition
                if (colorListener != null) colorListener.onColorSelected(
                    adapterPosition, key
                )
                // A full rebind is needed because the old row, the new row and the neighbor whose
                // margin depends on the selection all change.
                notifyDataSetChanged()
            }
        }

        fun getCvColor(): CardView {
            return cvColor
        }

        fun getVwColor(): View {
            return vwColor
        }

        fun getVwColorCard(): View {
            return vwColorCard
        }


    }


    override fun getItemCount(): Int {
        return colorList.size
    }
}
