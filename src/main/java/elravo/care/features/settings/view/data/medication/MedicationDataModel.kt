/*
 * Holds the editable state of one medication form: a list of bottom-sheet items plus fields for
 * days, times, custom interval and reminder. bindEntity copies a stored UserMedicationsEntity into
 * it, and setItemValue pushes each value into the item whose server key matches a
 * MedicationItemTypes value. arrMedicationItems must be filled before either method runs, because
 * item positions are looked up from it.
 */
package elravo.care.features.settings.view.data.medication

import org.joda.time.DateTime
import elravo.care.features.settings.realm.entity.MedicationTimeEntity
import elravo.care.features.settings.realm.entity.UserMedicationsEntity
import elravo.care.utils.logError
import elravo.care.widgets.bottomsheet.BottomSheetData
import elravo.care.widgets.bottomsheet.BottomSheetData.InputType

class MedicationDataModel {
    val arrMedicationItems = arrayListOf<BottomSheetData>()
    private val mapTypeWithPosition = HashMap<String, Int>()
    var time: ArrayList<MedicationTimeEntity>? = arrayListOf()
    var days: ArrayList<Int>? = null
    var reminderIsActive: Boolean = true
    var reminderIdDataFk: String? = ""
    var isCustomInterval: Boolean = false
    var customDays: Int = 0
    var medicationIdFk: Long = 0L
    var medicationIdUserMedication: Long = 0L

    fun bindEntity(it: UserMedicationsEntity) {
        // Rebuilds the key-to-position map on every bind so it matches the current items. Entries
        // are overwritten but never cleared.
        for ((index, item) in arrMedicationItems.withIndex()) {
            mapTypeWithPosition[item.serverKeyForValue] = index
        }

        setItemValue(MedicationItemTypes.Flow, it.flow_rate, it.flow_rate_unit)
        setItemValue(MedicationItemTypes.Dose, it.dose, it.dose_unit)
        setItemValue(MedicationItemTypes.DrugConcentration, it.drug_concentration, it.drug_concentration_unit)
        setItemValue(MedicationItemTypes.NoOfBreaths, it.number_of_breaths, "")
        setItemValue(MedicationItemTypes.MealType, it.meal_type, "")
        setItemValue(MedicationItemTypes.MedicationStartDate, it.medication_start_date, "")
        setItemValue(MedicationItemTypes.MedicationEndDate, it.medication_end_date, "")

        customDays = it.custom_days?.toInt() ?: 0
        // Entity days are a comma-separated list, so "1,3,5" becomes [1, 3, 5]. A token that
        // parseInt rejects throws here, outside any catch. When the entity's days are empty, days
        // keeps its earlier value.
        if (!(it.days.isNullOrEmpty())) {
            val days = arrayListOf<Int>()
            it.days!!.split(",").forEach {
                days.add(Integer.parseInt(it))
            }
            this.days = days
        }
        // Copies the times into a new list. An empty entity list leaves the previous times in
        // place.
        if (it.time.isNotEmpty()) {
            time = arrayListOf<MedicationTimeEntity>().apply { addAll(it.time) }
        }
    }

    fun setItemValue(
        type: MedicationItemTypes,
        value: String?,
        unit: String?
    ) {
        try {
            // Positions are indexed lazily by each item's server key
            if (mapTypeWithPosition.isEmpty()) {
                for ((index, item) in arrMedicationItems.withIndex()) {
                    mapTypeWithPosition[item.serverKeyForValue] = index
                }
            }
            // A type with no matching item throws here. The catch below logs it, and that item,
            // including its unit, stays unchanged.
            val index = mapTypeWithPosition[type.value]!!
            val item = arrMedicationItems[index]
            when (item.inputType) {
                InputType.EditableValue -> {
                    item.selectedValueEditable = value
                }
                InputType.ValueList -> {
                    item.selectValue(value)
                }
                InputType.DatePicker -> {
                    // Parses ISO-8601 text into epoch milliseconds. A malformed value throws, so
                    // selectUnit is skipped for that item.
                    item.selectDateMillis = DateTime.parse(value).millis
                }
                else -> {
                }
            }
            // Runs for every input type, including the empty else branch, so the unit is still
            // applied where no value is.
            item.selectUnit(unit)
        } catch (e: Exception) {
            logError(e)
        }
    }

    /**
     * Each value must equal an item's serverKeyForValue, or setItemValue finds no position.
     */
    enum class MedicationItemTypes(val value: String) {
        RouteOfAdministration("medication_route_type"),
        Flow("flow_rate"),
        Dose("dose"),
        DrugConcentration("drug_concentration"),
        NoOfBreaths("number_of_breaths"),
        MealType("meal_type"),
        MedicationStartDate("start_date"),
        MedicationEndDate("end_date")
    }
}
