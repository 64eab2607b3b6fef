/*
 * Compares two snapshots of quiz progress items for DiffUtil, matching rows by trackId and
 * treating them as unchanged only when progress, answer and isSelected all match. When isSelected
 * differs, it returns a Bundle holding the new flag, so the adapter takes its partial bind path
 * instead of a full rebind.
 */
package elravo.care.features.home.view.quiz.adapter

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import elravo.care.features.home.view.quiz.data.ProgressItem

/*  

* Diff callback for quiz progress list items.
  */
  class ProgressDiffCallback(
  private val oldList: List<ProgressItem>,
  private val newList: List<ProgressItem>
  ) : DiffUtil.Callback() {
  override fun getOldListSize() = oldList.size
  override fun getNewListSize() = newList.size

  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
  return oldList.getOrNull(oldItemPosition)?.trackId ==
  newList.getOrNull(newItemPosition)?.trackId
  }

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
  val oldItem = oldList.getOrNull(oldItemPosition) ?: return false
  val newItem = newList.getOrNull(newItemPosition) ?: return false
  return oldItem.progress == newItem.progress &&
  oldItem.answer == newItem.answer &&
  oldItem.isSelected == newItem.isSelected
  }

  override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
  val oldItem = oldList[oldItemPosition]
  val newItem = newList[newItemPosition]
  val bundle = Bundle()
  if (oldItem.isSelected != newItem.isSelected) {
  bundle.putBoolean("isSelected", newItem.isSelected)
  }
  // Returns null when isSelected is unchanged, so a change to progress or answer alone gets a full
  // rebind rather than a payload bind.
  return if (bundle.isEmpty) null else bundle
  }
  }
