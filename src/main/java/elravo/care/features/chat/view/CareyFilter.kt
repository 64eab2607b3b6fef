/*
 * Filters the fragment's careyList by search text and publishes the result to the history adapter,
 * switching between the list and an empty state. performFiltering runs first and keeps each
 * history group whose own name or desc contains the trimmed text, ignoring case, or whose child
 * entries do. publishResults then receives that list, clears the fragment's loading flag and
 * updates the views.
 */
package elravo.care.features.chat.view

import android.view.View
import android.widget.EditText
import android.widget.Filter
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import java.util.Locale
import elravo.care.R
import elravo.care.features.chat.view.adapters.CareyHistoryModel

class CareyFilter(private val fragment: CareyFragment): Filter() {

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        // The text is trimmed, so " rice " matches an entry named "Brown Rice", and an empty text
        // matches every entry.
        val charString = constraint.toString().trim() //Search text

        val filteredList: ArrayList<CareyHistoryModel> = arrayListOf() // Filtered list
        //Loop over master data to filter the correct data

        for (history in fragment.careyList) { // loop data model
            //if name or description of data model matches search text, add it
            if (history?.name!!.lowercase(Locale.getDefault()).contains(charString.lowercase(Locale.getDefault())) ||
                history.desc!!.lowercase(Locale.getDefault()).contains(charString.lowercase(Locale.getDefault()))
            ){
                filteredList.add(history)
            }
            else{ //Then loop over its content and match
                for(content in history.careyHistoryList){
                    if(content.name!!.lowercase(Locale.getDefault()).contains(charString.lowercase(Locale.getDefault())) ||
                        content.desc!!.lowercase(Locale.getDefault()).contains(charString.lowercase(Locale.getDefault()))
                    ){
                        // A group is added only once even if several children match, because break
                        // stops the scan at the first hit.
                        filteredList.add(history)
                        break
                    }
                }
            }
        }

        val filterResults = FilterResults()
        filterResults.values = filteredList
        return filterResults
    }

    /**
     * Android calls this on the UI thread with the list built by performFiltering.
     */
    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        try{
            fragment.loading = false
            // The search box text is passed along with the list on the next line, and any failure
            // here, such as a missing view, is caught and ignored.
            val filteredList = results?.values as ArrayList<CareyHistoryModel>
            //submit list to custom adapter
            fragment.careyHistoryAdapter.submitList(filteredList, fragment.lifecycleScope, fragment.requireView().findViewById<EditText>(R.id.search).text.toString())
            // show the empty state when nothing matches
            if(filteredList.size == 0){
                // When nothing matches, the list is hidden and the empty-state animation and
                // message are shown.
                fragment.requireView().findViewById<RecyclerView>(R.id.rvCareyHistory).visibility = View.GONE
                fragment.requireView().findViewById<LottieAnimationView>(R.id.ivEmptyState1).visibility = View.VISIBLE
                fragment.requireView().findViewById<TextView>(R.id.tvEmptyState1).visibility = View.VISIBLE
            }
            else{
                fragment.requireView().findViewById<RecyclerView>(R.id.rvCareyHistory).visibility = View.VISIBLE
                fragment.requireView().findViewById<LottieAnimationView>(R.id.ivEmptyState1).visibility = View.GONE
                fragment.requireView().findViewById<TextView>(R.id.tvEmptyState1).visibility = View.GONE
            }
        }
        catch (e: Exception){
            // errors while publishing results are ignored
        }

    }
}
