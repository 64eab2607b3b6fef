/*
 * Shows a list of medicine menu entries in a bottom-sheet dialog whose content is this view. The
 * constructor inflates the layout and sets up a six-span grid. Its span lookup gives each item two
 * spans and widens the cells of the last, partly filled row. MedicineMenuAdapter gets this view as
 * its listener. Both item clicks and the back button are passed to the caller's listener and then
 * close the dialog, and callers only construct the view and call show().
 */
package elravo.care.features.settings.view.detailed.reminder.bottomsheet

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.math.roundToInt
import elravo.care.R
import elravo.care.features.settings.realm.entity.MedicineMenuEntity
import elravo.care.features.settings.view.detailed.medicine.adapter.MedicineMenuAdapter
import elravo.care.features.settings.view.detailed.medicine.listener.MedicineMenuItemClickListener
import elravo.care.utils.GridSpacingItemDecoration
import elravo.care.utils.findActivity
import elravo.care.utils.theming.applyBackgroundTint

class MedicineListBottomSheet(context: Context, private val itemList: ArrayList<MedicineMenuEntity>, private val listener: MedicineMenuItemClickListener) : FrameLayout(context),
    MedicineMenuItemClickListener{

    private val mBottomSheetDialog: BottomSheetDialog = BottomSheetDialog(context)
    private lateinit var medicineMenuAdapter: MedicineMenuAdapter

    init {

        // The layout is inflated into this view before it becomes the dialog content, so the
        // findViewById calls below can find its children.
        View.inflate(context, R.layout.medicine_list_bottom_sheet, this)
        mBottomSheetDialog.setContentView(this)
        mBottomSheetDialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)
        val container: ConstraintLayout = this@MedicineListBottomSheet.findViewById(R.id.container)
        container.applyBackgroundTint(R.color.bg_chat_msg)

        (parent as? View)?.let { parentView ->
            BottomSheetBehavior.from(parentView)?.let { bottomSheetBehavior ->
                val displayMetrics = DisplayMetrics()
                (context.findActivity() as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
                // The peek height is 80% of the screen height, truncated, so a 2000 px display
                // gives 1600 px. This is applied only when the view has a parent View.
                bottomSheetBehavior.peekHeight = (displayMetrics.heightPixels * 0.8f).toInt()
            }

        }
        // The size is read once, so the span lookup assumes the list keeps this length.
        val itemSize=itemList.size
        val gridLayoutManager = GridLayoutManager(context,6)
        // Three items per row; the items of the last row share the full width.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Counts rows so that any remainder adds a row. For 5 items, 5/3 + 0.4 ≈ 2.07
                // rounds to 2 rows. For 4 items, ≈ 1.73 also rounds to 2.
                val totalRows = ((itemSize / 3.0f) + 0.4f).roundToInt()
                // One-based row number of this position, using the same rounding. With 5 items,
                // positions 0 to 2 give 0.73, 1.07 and 1.4, all row 1, while positions 3 and 4
                // give 1.73 and 2.07, row 2.
                val rowItemIndex = (((position + 1) / 3.0f) + 0.4f).roundToInt()
                val maxRowCount = 2
                // Only the last or single row is resized. A full row keeps 2 spans per item. A
                // remainder of 2 gives 6 / 2 = 3 spans each, and a remainder of 1 gives 6 spans.
                // So 5 items end with two half-width cells and 4 items end with one full-width
                // cell.
                return if (totalRows == 1 || totalRows == rowItemIndex){
                        if((itemSize% 3) == 0){
                            maxRowCount
                        }
                        else{
                            6 / (itemSize % 3)
                        }

                    }
                else 2
            }
        }
        val rvLogList: RecyclerView = this@MedicineListBottomSheet.findViewById(R.id.rvLogList)
        rvLogList.layoutManager = gridLayoutManager
        rvLogList.addItemDecoration(GridSpacingItemDecoration(context = context))
        medicineMenuAdapter= MedicineMenuAdapter(itemList,this@MedicineListBottomSheet)
        rvLogList.adapter=medicineMenuAdapter
        // The back button reports to the caller and closes the sheet through onBackClicked.
        this@MedicineListBottomSheet.findViewById<FrameLayout>(R.id.flBack).setOnClickListener {
            onBackClicked()
        }


    }
    fun show() {
        mBottomSheetDialog.show()
    }

    /**
     * Notifies the caller's listener through onMenuClicked first, then dismisses the dialog.
     */
    internal fun onBackClicked(){
        listener.onMenuClicked()
        mBottomSheetDialog.dismiss()
    }

    /**
     * Forwards the click with all its arguments before dismissing, so the caller sees it while the
     * dialog is still open.
     */
    override fun onMenuItemClicked(type: String, title: String, view: View?) {
        this.listener.onMenuItemClicked(type, title, view)
        mBottomSheetDialog.dismiss()
    }

    /**
     * A call of onMenuClicked on this view does nothing. Back navigation reaches the caller
     * through onBackClicked instead.
     */
    override fun onMenuClicked() {}

}
