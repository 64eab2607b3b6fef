package elravo.care.features.diary.view

import java.text.SimpleDateFormat
import java.util.Locale

// Format for dates displayed in the insights
val displayDateFormat: SimpleDateFormat by lazy {
    // Locale.ENGLISH keeps month abbreviations the same whatever the device language is; the
    // format is built on first use.
    SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
}
