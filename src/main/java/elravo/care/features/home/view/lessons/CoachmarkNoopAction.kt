package elravo.care.features.home.view.lessons

/**
 * Action that does nothing.
 */
internal object CoachmarkNoopAction : () -> Unit {
    /**
     * Used as tasksAfterFinish, so the highlight stays after the spotlight ends.
     */
    override fun invoke() {}
}
