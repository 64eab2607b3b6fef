/*
 * Shows a list of bitmaps in a RecyclerView, one row per bitmap, each row inflated from
 * item_bitmap_prescription and showing its bitmap in the ivItem image view.
 */
package elravo.care.features.settings.view.detailed.prescription.detailed.document

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R

class BitmapAdapter(private var bitmpsLists: ArrayList<Bitmap>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the same list object passed in, not a copy, so changes the caller makes show once the
     * adapter is notified; the item count and binding both read this field.
     */
    private var bitmapsList = bitmpsLists

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates BitmapAdapterViewHolder.
        val holder = holder as BitmapAdapterViewHolder
        val item = bitmapsList[position]
        holder.bitmapimage.setImageBitmap(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_bitmap_prescription, parent, false)
        return BitmapAdapterViewHolder(view)
    }

    override fun getItemCount(): Int {
        return bitmapsList.size
    }

    inner class BitmapAdapterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var bitmapimage: ImageView = view.findViewById<View>(R.id.ivItem) as ImageView
    }

}
