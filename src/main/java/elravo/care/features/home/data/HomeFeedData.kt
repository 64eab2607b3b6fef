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
     * Clears only serverDown and leaves therapyError as it is.
     */
    fun resetServerDown(){
        serverDown = false
    }
    /**
     * Nothing in this class sets therapyError back to false.
     */
    fun markTherapyError(){
        therapyError = true
    }
}
