/*
 * Shows already-rendered page bitmaps in a RecyclerView, one ImageView row per bitmap. The adapter
 * holds the caller's list itself, not a copy, so changes to that list appear only after the caller
 * notifies the adapter.
 */
package elravo.care.features.chat.view.preview

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R

class ChatPdfRendererBitmapAdapter(private val list: List<Bitmap>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // Size is never negative, so this returns list.size either way; an empty list gives no
        // rows.
        return if (list.size > 0) list.size else 0
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BitmapViewHolder).bindBitmap(list[position])
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BitmapViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_chat_pdf_renderer, parent, false)
        )
    }

    inner class BitmapViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val imvRenderedPdfPage: ImageView = view.findViewById(R.id.imvRenderedPdfPage)

        fun bindBitmap(bitmap: Bitmap) {
            imvRenderedPdfPage.setImageBitmap(bitmap)
        }
    }
}
