package app.chat.callbacks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import elravo.care.features.settings.data.CareGiverDetails
import elravo.care.features.settings.data.DoctorDetails
import elravo.care.features.settings.mapper.*
import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.realm.entity.*
import elravo.care.features.settings.view.detailed.reminder.data.ReminderAdapterItem

/**
 * `which` picks both the cast and the mapping, so it must match the type the observed source
 * emits. A mismatch throws ClassCastException in onChanged.
 */
class SettingsLiveDataObserver(
    private val liveData: MutableLiveData<Any>,
    private val which: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (which) {
            // This cast is non-null, so a null value throws instead of being skipped. Cases 2, 7
            // and 27 behave the same way.
            0 -> liveData.o((t as ProfileDetailsEntity).toProfileDetails())

            // A null value is dropped. Both true and false are passed on.
            1 -> (t as Boolean?)?.let { liveData.o(it) }

            2 -> liveData.o((t as ProfileDetailsEntity).toProfileDetails())

            // A null list is dropped. An empty list still passes on an empty ArrayList. Items keep
            // the order of the entities.
            3 -> (t as List<PrescriptionEntity>?)?.let { list ->
                val arrayList = ArrayList<Any>()
                for (entity in list) {
                    arrayList.add(entity.toPrescriptionAdapterItem())
                }
                liveData.l(arrayList)
            }

            4 -> {
                val entity: DoctorDetailsEntity = t as DoctorDetailsEntity
                val obj = DoctorDetails()
                // Only the eight string fields below get an empty-string default when null. The
                // remaining fields are copied as they are.
                obj.id = entity.id.toString()
                obj.name = entity.name ?: ""
                obj.email = entity.email ?: ""
                obj.gender = entity.gender ?: ""
                obj.speciality = entity.speciality ?: ""
                obj.code = entity.code ?: ""
                obj.updated_at = entity.updated_at ?: ""
                obj.degree = entity.degree ?: ""
                obj.type = entity.type
                obj.typeLocalisations = entity.typeLocalisations
                obj.hospitalName = entity.hospitalName
                obj.hospitalAddress = entity.hospitalAddress
                liveData.o(obj)
            }

            5 -> {
                // Every field is copied as it is, with no defaults, unlike case 4.
                val entity: CareGiverDetailsEntity = t as CareGiverDetailsEntity
                val obj = CareGiverDetails()
                obj.id = entity.id
                obj.name = entity.name
                obj.number = entity.number
                obj.email = entity.email
                obj.countryCode = entity.countryCode
                obj.gender = entity.gender
                obj.relation = entity.relation
                obj.flag = entity.flag
                obj.localUpdate = entity.localUpdate
                liveData.o(obj)
            }

            6 -> (t as InjectableEntity?)?.let { liveData.o(it.toInjectableAdapterItem()) }

            7 -> liveData.o((t as ProfileDetailsEntity).toProfileDetails())

            8 -> (t as List<NasalSprayEntity>?)?.let { list ->
                val arrayList = ArrayList<Any>()
                for (entity in list) {
                    arrayList.add(entity.toNasalSprayAdapterItem())
                }
                liveData.l(arrayList)
            }

            9 -> (t as NasalSprayEntity?)?.let { liveData.o(it.toNasalSprayAdapterItem()) }

            10 -> {
                // Any non-null value, including false, passes on true. Null passes on nothing.
                val flag = t as Boolean?
                if (flag != null) {
                    liveData.o(true)
                }
            }

            11 -> (t as InsulinEntity?)?.let { liveData.o(it.toInsulinAdapterItem()) }

            12 -> (t as List<InsulinEntity>?)?.let { list ->
                val arrayList = ArrayList<Any>()
                for (entity in list) {
                    arrayList.add(entity.toInsulinAdapterItem())
                }
                liveData.l(arrayList)
            }

            13 -> (t as List<MDIEntity>?)?.let { list ->
                val arrayList = ArrayList<Any>()
                for (entity in list) {
                    arrayList.add(entity.toMDIAdapterItem())
                }
                liveData.l(arrayList)
            }

            14 -> (t as List<TabletEntity>?)?.let { list ->
                val arrayList = ArrayList<Any>()
                for (entity in list) {
                    arrayList.add(entity.toTabletAdapterItem())
                }
                liveData.l(arrayList)
            }

            15 -> (t as PrescriptionEntity?)?.let { liveData.l(it.toPrescriptionAdapterItem()) }

            16 -> (t as List<SyrupEntity>?)?.let { list ->
                val arrayList = ArrayList<Any>()
                for (entity in list) {
                    arrayList.add(entity.toSyrupAdapterItem())
                }
                liveData.l(arrayList)
            }

            17 -> (t as List<NebulizerEntity>?)?.let { list ->
                val arrayList = ArrayList<Any>()
                for (entity in list) {
                    arrayList.add(entity.toNebulizerAdapterItem())
                }
                liveData.l(arrayList)
            }

            18 -> (t as List<DPIREVOLIZEREntity>?)?.let { list ->
                val arrayList = ArrayList<Any>()
                for (entity in list) {
                    arrayList.add(entity.toDPIREVOLIZERAdapterItem())
                }
                liveData.l(arrayList)
            }

            19 -> (t as List<DPIEntity>?)?.let { list ->
                val arrayList = ArrayList<Any>()
                for (entity in list) {
                    arrayList.add(entity.toDPIAdapterItem())
                }
                liveData.l(arrayList)
            }

            20 -> (t as DPIROTAHALEREntity?)?.let { liveData.o(it.toDPIROTAHALERAdapterItem()) }

            // Unlike case 1, a null value is passed on here rather than dropped.
            21 -> liveData.o(t as Boolean?)

            22 -> (t as OintmentEntity?)?.let {
                val obj2 = it.toOintmentAdapterItem()
                liveData.o(obj2)
            }

            23 -> (t as MDIEntity?)?.let { liveData.o(it.toMDIAdapterItem()) }

            24 -> (t as NebulizerEntity?)?.let { liveData.o(it.toNebulizerAdapterItem()) }

            // One adapter item per reminder time
            25 -> (t as List<ReminderModel>?)?.let { reminders ->
                val arrayList = ArrayList<Any>()
                // A null time list throws here, while an empty one adds no items. For example, two
                // reminders with three and two times give five items.
                reminders.forEach { reminder ->
                    for (time in reminder.time!!) {
                        val item = ReminderAdapterItem()
                        item.id = reminder.id
                        item.name = reminder.name
                        item.startDate = reminder.start_date
                        item.endDate = reminder.end_date
                        item.type = reminder.type
                        item.days = reminder.days
                        item.mealType = reminder.meal_type
                        item.medicineShape = reminder.medicine_shape
                        item.active = reminder.is_active
                        item.patientIdFk = reminder.patient_id_fk
                        item.subType = reminder.sub_type
                        // Each item gets the reminder's whole time list, not just its own entry.
                        item.time = reminder.time
                        item.dosageName = reminder.dosage_name
                        item.dosageUnit = reminder.dosage_unit
                        item.dosageValue = reminder.dosage_value
                        // Items from one reminder share every field above and differ only in these
                        // three.
                        item.pendingFlag = time.e
                        item.label = time.i
                        item.title = time.t
                        arrayList.add(item)
                    }
                }
                liveData.l(arrayList)
            }

            26 -> (t as SyrupEntity?)?.let { liveData.o(it.toSyrupAdapterItem()) }

            27 -> liveData.o((t as ProfileDetailsEntity).toProfileDetails())

            28 -> (t as DPIEntity?)?.let { liveData.o(it.toDPIAdapterItem()) }

            // default/29 => BAI
            else -> (t as BAIEntity?)?.let { liveData.o(it.toBAIAdapterItem()) }
        }
    }
}
