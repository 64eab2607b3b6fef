/*
 * Routes many unrelated click actions through one View.OnClickListener. The caller packs up to
 * three objects into first, second and third and selects a branch with kind. onClick casts each
 * slot to the type that branch expects and calls into the object found there. Nothing is checked
 * at construction, so a slot order that does not match kind throws ClassCastException only when
 * the view is tapped.
 */
package app.clicks

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import elravo.care.features.chat.view.adapters.CareyHistoryAdapter
import elravo.care.features.chat.view.adapters.CareyHistoryModel
import elravo.care.features.diary.view.DiaryFragmentNew
import elravo.care.features.diary.view.bottomsheets.BottomSheetDateRangePicker
import elravo.care.features.home.data.CenterAction
import elravo.care.features.home.realm.entity.MediaEntity
import elravo.care.features.home.view.homefeed.adapter.HomeDailyGoalsRvAdapter
import elravo.care.features.home.view.lessons.LessonAudioPortraitActivity
import elravo.care.features.home.view.lessons.LessonVideoPortraitActivity
import elravo.care.features.logging.adapter.SymptomsListAdapter
import elravo.care.features.logging.bottomsheets.BottomSheetSymptomsEmoji
import elravo.care.features.logging.logs.activity.LogActivityRVAdapter
import elravo.care.features.logging.logs.bloodsugar.LogBloodSugarRVAdapter
import elravo.care.features.logging.logs.labreport.LogReportCategoryRVAdapter
import elravo.care.features.logging.logs.labreport.activities.cbc.LogReportCBCRVAdapter
import elravo.care.features.logging.logs.meal.LogMealRVAdapter
import elravo.care.features.settings.view.data.pump.PumpSearchListItem
import elravo.care.features.settings.view.detailed.medicalhistory.AddHospitalisationActivity
import elravo.care.features.settings.view.detailed.medication.MedicationOptionsListAdapter
import elravo.care.features.settings.view.detailed.prescription.data.FileItem
import elravo.care.features.settings.view.detailed.prescription.detailed.gallery.GalleryGridAdapter
import elravo.care.features.settings.view.detailed.pump.adapter.PumpSearchAdapter
import elravo.care.utils.PermissionType
import elravo.care.utils.RVAdapterItemClickListener
import elravo.care.utils.disableForDuration

/**
 * The meaning of first, second and third depends on kind. Any kind outside 0 to 15 expects a
 * Dialog, a (PermissionType) -> Unit callback and a PermissionType.
 */
class MultiClickListener(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
): View.OnClickListener {

    /**
     * Reorders its arguments to holder, adapter, itemView and fixes kind at 5, which is the slot
     * layout the kind-5 branch reads.
     */
    constructor(
        itemView: View,
        holder: SymptomsListAdapter.ViewHolder,
        adapter: SymptomsListAdapter
    ) : this(holder, adapter, itemView, 5)

    override fun onClick(v: View) {
        when (kind) {
            // Kind 0: second is the view holder, first the model and third a view. The holder is
            // also passed to its own toggleExpanded as an argument.
            0 -> (second as CareyHistoryAdapter.CareyHistoryViewHolder).let {
                it.toggleExpanded(first as CareyHistoryModel, it, third as View)
            }
            1 -> BottomSheetDateRangePicker.onConfirmClick(
                first as BottomSheetDateRangePicker,
                second as Context,
                third as DiaryFragmentNew
            )

            2 -> (first as HomeDailyGoalsRvAdapter.DailyGoalsViewHolder).run {
                val adapter = second as HomeDailyGoalsRvAdapter
                // The listener slot may hold null, in which case neither action below is sent,
                // though disableForDuration is still called on the clicked view.
                val listener = third as RVAdapterItemClickListener?
                v.disableForDuration(1000L)

                when {
                    // While showContactDoctor is set, a bindingAdapterPosition of 0 always sends the contact-doctor
                    // action, whatever showRewards is.
                    bindingAdapterPosition == 0 && adapter.showContactDoctor -> {
                        listener?.onItemClick(CenterAction.CONTACT_DOCTOR.value)
                    }

                    else -> {
                        // Subtracts one slot for each of showRewards and showContactDoctor that is
                        // set. Example: with both set and bindingAdapterPosition returning 3, position is 1.
                        val position =
                            if (adapter.mShowRewards && adapter.showContactDoctor) bindingAdapterPosition - 2
                            else if (!adapter.mShowRewards && !adapter.showContactDoctor) bindingAdapterPosition
                            else bindingAdapterPosition - 1
                        // The position is lowered by one more to index menuItems. Example: with
                        // neither flag set, a bindingAdapterPosition of 1 gives position 1 and
                        // reads menuItems[0]. The resulting index must be at least 0 and below the
                        // size of menuItems, or the lookup throws an index-out-of-bounds
                        // exception.
                        listener?.onItemClick(adapter.menuItems[position - 1].action.value)
                    }
                }
            }

            // Kinds 3 and 4 take the same Dialog, activity and MediaEntity layout. They differ
            // only in which lesson activity class receives showMediaFeedback.
            3 -> (first as Dialog).run {
                val activity = second as LessonAudioPortraitActivity
                val mediaEntity = third as MediaEntity
                LessonAudioPortraitActivity.showMediaFeedback(this, activity, mediaEntity)
            }

            4 -> (first as Dialog).run {
                val activity = second as LessonVideoPortraitActivity
                val mediaEntity = third as MediaEntity
                LessonVideoPortraitActivity.showMediaFeedback(this, activity, mediaEntity)
            }

            // Kind 5: the sheet gets the context of the view in third, the holder's current
            // bindingAdapterPosition, and the adapter's symptoms and searchText as they are at tap
            // time.
            5 -> (second as SymptomsListAdapter).run {
                val holder = first as SymptomsListAdapter.ViewHolder
                val itemView = third as View
                BottomSheetSymptomsEmoji(
                    itemView.context, holder, holder.bindingAdapterPosition, this.symptoms, this.searchText
                ).showDialog()
            }


            6 -> {
                val sheet = first as BottomSheetSymptomsEmoji
                // Generic types are erased, so this cast checks only that second is a List.
                // Elements of an unexpected type surface later, inside showNextMood, rather than
                // here.
                @Suppress("UNCHECKED_CAST")
                val items = second as List<Nothing>
                val emojiID = third as String
                BottomSheetSymptomsEmoji.showNextMood(sheet, items, emojiID)
            }


            7 -> {
                // Kinds 7 to 11 share one pattern: a nullable listener, a holder whose adapter
                // type differs per kind, and the tapped child view. A null listener makes the tap
                // a no-op.
                val listener = first as RVAdapterItemClickListener?
                val holder = second as LogActivityRVAdapter.ViewHolder
                val itemView = third as View
                // bindingAdapterPosition is read at tap time. RecyclerView returns NO_POSITION
                // (-1) when the holder is not bound, and that value is passed on unchanged.
                listener?.onItemChildClick(holder.bindingAdapterPosition, itemView)
            }

            8 -> {
                val listener = first as RVAdapterItemClickListener?
                val holder = second as LogBloodSugarRVAdapter.ViewHolder
                val itemView = third as View
                listener?.onItemChildClick(holder.bindingAdapterPosition, itemView)
            }
            9 -> {
                val listener = first as RVAdapterItemClickListener?
                val holder = second as LogReportCategoryRVAdapter.ViewHolder
                val itemView = third as View
                listener?.onItemChildClick(holder.bindingAdapterPosition, itemView)
            }
            10 -> {
                val listener = first as RVAdapterItemClickListener?
                val holder = second as LogReportCBCRVAdapter.ViewHolder
                val itemView = third as View
                listener?.onItemChildClick(holder.bindingAdapterPosition, itemView)
            }
            11 -> {
                val listener = first as RVAdapterItemClickListener?
                val holder = second as LogMealRVAdapter.ViewHolder
                val itemView = third as View
                listener?.onItemChildClick(holder.bindingAdapterPosition, itemView)
            }
            // Kind 12 names the settings BottomSheetDateRangePicker in full because the imported
            // simple name refers to the diary picker used by kind 1.
            12 -> (first as elravo.care.features.settings.view.detailed.medicalhistory.BottomSheetDateRangePicker).let {
                it.onNextClicked(it, second as Context, third as AddHospitalisationActivity)
            }

            // first is the adapter that owns the holder.
            13 -> (second as MedicationOptionsListAdapter.ViewHolder).onItemClicked(third as View)

            // with(GalleryGridAdapter) puts that class's companion object in scope as receiver, so
            // the toggleItemChecked extension declared there can be called on the FileItem in
            // first.
            14 -> with(GalleryGridAdapter) {
                (first as FileItem).toggleItemChecked(second as GalleryGridAdapter, third as GalleryGridAdapter.ViewHolder)
            }
            
            15 -> (first as PumpSearchAdapter).handleItemClick(
                second as PumpSearchListItem,
                third as RecyclerView.ViewHolder
            )


            else -> {
                val dialog = first as Dialog
                // This cast checks only that second is a one-argument function. Its parameter type
                // is not verified until the call.
                val skipClickListener = second as (PermissionType) -> Unit
                val permissionType = third as PermissionType
                // The dialog is dismissed first, and only then is permissionType handed to the
                // callback.
                dialog.dismiss()
                skipClickListener(permissionType)
            }
        }
    }
}
