package elravo.care.utils

import java.io.File
import java.util.Calendar
import org.joda.time.DateTime
import org.joda.time.LocalTime

/**
 * Each space-separated word with its first letter in title case: "blood sugar" gives
 * "Blood Sugar". The rest of each word is kept as it is.
 */
fun String.capitalizeWords(): String =
    split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.titlecase() } }

@JvmName("capitalizeWordsOf")
fun capitalizeWords(text: String?): String = text.orEmpty().capitalizeWords()

fun getNumberSuffix(n: Int): String = getOrdinalSuffix(n)

fun getFlagResource(dialCode: String): Int = getFlagByDialCode(dialCode)

fun parseLocalTime(timeString: String): LocalTime = parseLocalTime2(timeString)

/**
 * The time as "HH:mm", e.g. 2:05 PM gives "14:05".
 */
fun parseLocalTimetoTwentyFourHourFormat(time: LocalTime): String = time.toString("HH:mm")

/**
 * An ISO 8601 date-time such as the server's created_at; null gives the current time.
 */
fun parseDateTime(dateTime: String?): DateTime = DateTime(dateTime)

fun nowUtcIso(): String = currentIsoDateTimeUTC()

fun currentDateTime(): String = currentIsoDateTimeUTC()

/**
 * Now as an ISO 8601 date-time with the device's offset, the form DateTime.toString() gives.
 */
fun currentDateString(): String = DateTime().toString()

fun currentCalendar(): Calendar = Calendar.getInstance()

/**
 * The start date for a range beginning at this therapy date, as therapyStartDate computes it.
 */
fun String?.formatDateString(limitToWeek: Boolean): String = therapyStartDate(this, limitToWeek)

fun File.deleteDirectory(): Boolean = deleteRecursively()
