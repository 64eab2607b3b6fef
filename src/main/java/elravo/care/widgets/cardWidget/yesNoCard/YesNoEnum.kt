package elravo.care.widgets.cardWidget.yesNoCard

/**
 * The health-detail questions answered with a [YesNoCards] pair.
 */
enum class YesNoEnum {
    EYEPROBLEM, BLOODSUGARMONITOR, GYMACCESS, LOCATIONACCESS, WORKINGPROF
}
