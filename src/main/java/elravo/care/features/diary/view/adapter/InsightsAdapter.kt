/*
 * Binds each ChartsModel to an InsightsViewHolder, passing the shared targets and limits maps and
 * the model's isAnimating flag. Holders are built with the lifecycle scope and GetChartData given
 * at construction.
 */
package elravo.care.features.diary.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R
import elravo.care.databinding.ItemInsightsBinding
import elravo.care.features.diary.network.DiaryConsolidatedResponse
import elravo.care.features.diary.view.calendar.model.ChartsModel
import elravo.care.features.diary.view.insightitem.GetChartData
import elravo.care.features.diary.view.insightitem.InsightsViewHolder

class InsightsAdapter (
    private val chartsArray: List<ChartsModel>,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val getChartData: GetChartData,
    private val targetsMap: Map<String, String>,
    private var limitMap: Map<String, DiaryConsolidatedResponse.Data.YObject>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Items are read by position from chartsArray at each bind, so the isAnimating value passed is
     * the one current at bind time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as InsightsViewHolder).bind(chartsArray[position], targetsMap, limitMap, chartsArray[position].isAnimating)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemInsightsBinding>(
            LayoutInflater.from(parent.context), R.layout.item_insights, parent, false
        )
        return InsightsViewHolder(binding, lifecycleScope, getChartData)
    }

    override fun getItemCount(): Int {
        return chartsArray.count()
    }

    /**
     * Replaces the limits map without notifying the adapter, so rows pick it up only when they are
     * next bound.
     */
    fun setLimitMap(limitMap: Map<String, DiaryConsolidatedResponse.Data.YObject>) {
        this.limitMap = limitMap
    }

}
