package elravo.care.features.home.data

import elravo.care.features.home.realm.entity.ModuleEntity

data class HomeFeedData(
    var module: ModuleEntity = ModuleEntity(),
    val moduleIndex: String = "",
    var isTherapyCompleted: Boolean = false,
    var questionaireData: QuestionaireResponseData? = QuestionaireResponseData(),
    var showUnlockTimer: Boolean = false,
    var unlockTimerValue: Long = 0L,
    var serverDown: Boolean = false,
    var therapyError: Boolean = false
){
    /**
     * Marks the feed as unavailable because the server failed (HTTP 500 or no response), and
     * leaves therapyError as it is. HomeFragment then shows its server-down state.
     */
    fun markServerDown(){
        serverDown = true
    }
    /**
     * Nothing in this class sets therapyError back to false.
     */
    fun markTherapyError(){
        therapyError = true
    }
}
