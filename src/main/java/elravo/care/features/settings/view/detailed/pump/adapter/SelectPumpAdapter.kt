/*
 * Shows a fixed list of pumps to pick from, which can include an add-pump entry, and reports taps
 * to an OnItemSelected callback. The list and the callback come in through the constructor. Each
 * view holder receives the callback when it is created. How a row looks depends on whether its
 * item is the add-pump entry and whether its status is 1.
 */
package elravo.care.features.settings.view.detailed.pump.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import elravo.care.R
import elravo.care.databinding.ItemSelectActivePumpBinding
import elravo.care.features.settings.view.data.pump.PumpSearchListItem
import elravo.care.utils.setMarginsDp

class SelectPumpAdapter(
    private val pumpList: List<PumpSearchListItem>,
    private var onItemSelected: OnItemSelected?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnItemSelected {
        fun onItemSelected(item: PumpSearchListItem)
    }

    /**
     * The holder keeps the callback it was given at creation, so a row calls the callback the
     * adapter held when that holder was made.
     */
    class ItemSelectPumpViewHolder(
        private val binding: ItemSelectActivePumpBinding,
        private val onItemSelected: OnItemSelected?
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: PumpSearchListItem) {
            binding.tvPumpName.text = item.title
            binding.tvPumpRoutes.text = item.routeTypesDisplayText

            // Every row reports its item, the add-pump row included, so the callback has to check
            // isAddPump to tell them apart.
            binding.root.setOnClickListener {
                onItemSelected?.onItemSelected(item)
            }

            // Both layouts are set on every bind because a recycled row may last have shown the
            // other kind.
            if (item.isAddPump) {
                binding.layoutAddPump.visibility = View.VISIBLE
                binding.layoutPumpDetails.visibility = View.GONE
            } else {
                binding.layoutAddPump.visibility = View.GONE
                binding.layoutPumpDetails.visibility = View.VISIBLE
            }

            // Status 1 gives a fully opaque white background with 30dp side margins and the plain
            // tick. Any other status gets 39dp margins, a grey tint at 0.05 alpha and the
            // grey-bordered tick.
            when(item.pumpStatus){
                "1".toInt()->{
                    binding.background.setMarginsDp(30F, 0F, 30F, 0F)
                    binding.background.alpha = 1F
                    binding.background.setColorFilter(ContextCompat.getColor(binding.background.context,R.color.white))
                    binding.ivTick.setImageDrawable(ContextCompat.getDrawable(binding.ivTick.context,R.drawable.ic_double_tick))
                }
                else->{
                    binding.background.setMarginsDp(39F, 0F, 39F, 0F)
                    binding.background.setColorFilter(ContextCompat.getColor(binding.background.context,R.color.grey))
                    binding.background.alpha = 0.05F
                    binding.ivTick.setImageResource(R.drawable.ic_double_tick_gray_border)
                }
            }
        }
    }

    override fun getItemCount(): Int = pumpList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            DataBindingUtil.inflate<ItemSelectActivePumpBinding>(LayoutInflater.from(parent.context), R.layout.item_select_active_pump, parent, false)
        return ItemSelectPumpViewHolder(binding, onItemSelected)
    }

    /**
     * onCreateViewHolder only ever creates ItemSelectPumpViewHolder, so this cast holds for every
     * holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemSelectPumpViewHolder).bind(pumpList[position])
    }
}
