/*
 * Colours a RecyclerView card from one pixel sampled off a thumbnail bitmap and puts that bitmap
 * into the card's image view. The two public constructors take the same arguments in swapped
 * order, and that order alone picks mode 0 or 1. The mode decides which view holder type run casts
 * to. Nothing happens once the bitmap has been recycled.
 */
package app.adapters

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.RecyclerView
import elravo.care.features.home.view.homefeed.adapter.HomeFeedAdapter
import elravo.care.utils.theming.applyBackgroundColor

class ThumbnailColorRunnable private constructor(
    private val mode: Int,
    private val bitmap: Bitmap,
    private val holder: RecyclerView.ViewHolder,
) :
    Runnable {

    // Colours a home feed card from its thumbnail
    constructor(bitmap: Bitmap, holder: RecyclerView.ViewHolder) : this(0, bitmap, holder)

    // Colours a magazine card from its thumbnail
    constructor(holder: RecyclerView.ViewHolder, bitmap: Bitmap) : this(1, bitmap, holder)

    override fun run() {
        when (mode) {
            0 -> {
                if(bitmap.isRecycled.not()) {
                    // Pixel (1, 1) needs a bitmap at least 2×2, or getPixel throws. Color.rgb then
                    // drops that pixel's alpha, so the card colour is always opaque.
                    val color = bitmap.getPixel(1, 1)
                    with((holder as HomeFeedAdapter.HomeFeedViewHolder)) {
                        cvMain.setCardBackgroundColor(Color.rgb(Color.red(color), Color.green(color), Color.blue(color)))
                        ivChapter.setImageBitmap(bitmap)
                        // The four colours are spread evenly from top to bottom: transparent, the
                        // sampled colour at alpha 150 of 255, then the solid colour twice. The
                        // bottom third is therefore fully opaque and blends into the card
                        // background set above.
                        val gradientDrawable = GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            intArrayOf(
                                Color.parseColor("#00000000"), Color.argb(
                                    150,
                                    Color.red(color),
                                    Color.green(color),
                                    Color.blue(color)
                                ),
                                Color.rgb(
                                    Color.red(color), Color.green(color), Color.blue(
                                        color
                                    )
                                ),
                                Color.rgb(
                                    Color.red(color), Color.green(color), Color.blue(
                                        color
                                    )
                                )
                            )
                        )
                        gradientDrawable.cornerRadius = 0f
                        flGradient.background = gradientDrawable
                    }
                }
            }
            else -> if(bitmap.isRecycled.not()) {
                // Mode 1 comes only from the (holder, bitmap) constructor; a home feed holder
                // passed this way fails this cast with ClassCastException.
                with((holder as HomeFeedAdapter.MagazineViewHolder)) {
                    ivMagazine.setImageBitmap(bitmap)
                    val color = bitmap.getPixel(1, 1)
                    ivMagazine.applyBackgroundColor(
                        Color.rgb(Color.red(color), Color.green(color), Color.blue(color))
                    )
                }
            }
        }
    }
}
