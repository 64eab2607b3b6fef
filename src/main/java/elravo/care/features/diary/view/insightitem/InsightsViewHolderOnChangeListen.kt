package elravo.care.features.diary.view.insightitem

/**
 * Forwards the current position back to the view holder.
 *
 * Flow role:
 * - Executes the holder's change-position flow for the current position.
 */
class InsightsViewHolderOnChangeListen(
    private val holder: InsightsViewHolder,
) : Runnable {
    /**
     * Triggers the holder's change-position flow.
     */
    override fun run() {
        // currentPosition is read when the runnable executes, not when it was created.
        holder.changePosition(holder.currentPosition)
    }
}
