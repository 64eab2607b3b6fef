package elravo.care.utils

import elravo.care.R

/**
 * The kinds of deep link the server sends (home "type" argument, chat deeplink messages, carey
 * cards). value is the link type as sent; title is the same with underscores as spaces, which is
 * how the log screens are matched (the log kinds read like LoggingType values). Lesson, quiz,
 * chapter, level and article links are the value followed by the item's id, e.g. "lesson_12".
 * The chat card shows the subtype itself (textId -1), the shared message, icon and tint.
 */
enum class DeeplinkEnum(
    val value: String,
    val textId: Int? = -1,
    val messageTextId: Int? = R.string.deeplink_dialog_message,
    val resourceId: Int? = R.drawable.ic_arrow_foreward,
    val color: Int? = R.color.whatsapp_color,
) {
    MEAL("meal"),
    WATER("water"),
    ACTIVITY("activity"),
    BLOODSUGAR("blood_sugar"),
    BLOODPRESSURE("blood_pressure"),
    WEIGHT("weight"),
    LABREPORT("lab_report"),
    SYMPTOMS("symptoms"),
    PEAKFLOW("peak_flow"),
    FAQ("faq"),
    JOURNEY("journey"),
    MEDICINE("medicine"),
    REMINDER("reminder"),
    PRESCRIPTION("prescription"),
    PROFILEPROGRESS("profile progress"),
    CARETEAM("care team"),
    PHONE_VERIFICATION("phone verification"),
    LESSON("lesson_"),
    QUIZ("quiz_"),
    CHAPTER("chapter_"),
    LEVEL("level_"),
    ARTICLE("article_");

    val title: String = value.replace("_", " ").trim()

    companion object {
        /**
         * The kind whose title is value, ignoring case, or null. additionalData (the linked item's
         * id) doesn't change the kind.
         */
        @Suppress("UNUSED_PARAMETER")
        fun getByValue(value: String?, additionalData: String?): DeeplinkEnum? =
            entries.firstOrNull { it.title.equals(value?.trim(), ignoreCase = true) }
    }
}
