/*
 * Pushes a new list of diary entries into the adapter. It then switches the screen between the
 * empty-state animation and text and the diary list, hides the loading indicator and logs
 * completion.
 */
package elravo.care.features.diary.view

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import elravo.care.R
import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

suspend fun DiaryFragmentNew.updateUiWithEntries(entries: List<DiaryConsolidatedEntity>) {
    diaryAdapter.setDiaryList(entries)
    // requireView throws if the view is already destroyed, and by then the adapter has already
    // received the entries.
    val root = requireView()
    // An empty list shows both empty-state views and hides the list with setGone; any other size
    // does the reverse, so only one of the two states is visible.
    if (entries.isEmpty()) {
        root.findViewById<LottieAnimationView>(R.id.ivEmptyState).setVisible()
        root.findViewById<TextView>(R.id.tvEmptyState).setVisible()
        root.findViewById<RecyclerView>(R.id.rvDiary).setGone()
    } else {
        root.findViewById<LottieAnimationView>(R.id.ivEmptyState).setGone()
        root.findViewById<TextView>(R.id.tvEmptyState).setGone()
        root.findViewById<RecyclerView>(R.id.rvDiary).setVisible()
    }
    hideLoading()
    ElravoAnalytics().logDebugEvent("$DIARY_TAG: updateUI completed")
}
