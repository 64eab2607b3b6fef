package elravo.care.features.settings.view.adapter

import androidx.annotation.StringRes
import elravo.care.R

/**
 * The kinds of option sheets the profile opens. value is the sheet's type text, passed to
 * SettingsItemListBottomSheet as "type".
 */
enum class BottomSheetItemType(@StringRes val value: Int) {
    Language(R.string.language),
    Diet(R.string.bottom_sheet_type_diet),
    DiabeticSince(R.string.bottom_sheet_type_diabetic_since),
    HypertensionSince(R.string.bottom_sheet_type_hypertension_since)
}

/** The mother tongues offered; value is the text shown and stored. */
enum class BottomSheetItemTypeLanguage(@StringRes val value: Int) {
    English(R.string.language_english),
    Kannada(R.string.language_kannada),
    Tamil(R.string.language_tamil),
    Hindi(R.string.language_hindi),
    Spanish(R.string.language_spanish),
    Other(R.string.other)
}

/** The diets offered; value is the text shown and stored. */
enum class BottomSheetItemTypeDiet(@StringRes val value: Int) {
    Veg(R.string.diet_veg),
    NonVeg(R.string.diet_non_veg),
    Jain(R.string.diet_jain),
    Vegan(R.string.diet_vegan)
}
