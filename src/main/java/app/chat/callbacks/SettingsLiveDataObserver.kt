/*
 * Converts values from settings LiveData sources into view items and pushes them into a single
 * MutableLiveData; which chooses the source type and its mapping. Single entities mostly go
 * through setValue, which must run on the main thread and delivers at once. List conversions and
 * the single prescription case use postValue instead, which may be called from any thread and
 * delivers later on the main thread, keeping only the last value posted before delivery. Most
 * cases skip a null value, but the profile, doctor and caregiver cases cast without a null check
 * and so expect a non-null entity.
 */
package app.chat.callbacks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import elravo.care.features.settings.data.CareGiverDetails
import elravo.care.features.settings.data.DoctorDetails
import elravo.care.features.settings.mapper.*
import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.realm.entity.*
import elravo.care.features.settings.view.detailed.reminder.data.ReminderAdapterItem

class SettingsLiveDataObserver(
    private val liveData: MutableLiveData<Any?>,
    private val which: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (which) {
            // Selectors 0, 2, 7 and 27 all map the same ProfileDetailsEntity to ProfileDetails.
            0 -> liveData.setValue((t as ProfileDetailsEntity).toProfileDetails())

            // A null Boolean is dropped, while both true and false are forwarded.
            1 -> (t as Boolean?)?.let { liveData.setValue(it) }

            2 -> liveData.setValue((t as ProfileDetailsEntity).toProfileDetails())

            // Each list case keeps the source order. An empty list still posts an empty ArrayList,
            // which replaces whatever list observers last received.
            3 -> (t as List<PrescriptionEntity>?)?.let { list ->
                val arrayList = ArrayList<Any>()
                for (entity in list) {
                    arrayList.add(entity.toPrescriptionItem())
                }
                liveData.postValue(arrayList)
            }

            4 -> {
                val entity: DoctorDetailsEntity = t as DoctorDetailsEntity
                val obj = DoctorDetails()
                // The id is turned into text with toString, and missing text fields become empty
                // strings. Type, localisations and hospital fields are copied as they are, null
                // included.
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
                liveData.setValue(obj)
            }

            5 -> {
                val entity: CareGiverDetailsEntity = t as CareGiverDetailsEntity
                val obj = CareGiverDetails()
                // Unlike the doctor case, every field is copied unchanged, with no empty-string
                // defaults.
                obj.id = entity.id
                obj.name = entity.name
                obj.number = entity.number
                obj.email = entity.email
                obj.countryCode = entity.countryCode
                obj.gender = entity.gender
                obj.relation = entity.relation
                obj.flag = entity.flag
                obj.localUpdate = entity.localUpdate
                liveData.setValue(obj)
            }

            6 -> (t as InjectableEntity?)?.let { liveData.setValue(it.toInjectableItem()) }

            7 -> liveData.setValue((t as ProfileDetailsEntity).toProfileDetails())

            8 -> (t as List<NasalSprayEntity>?)?.let { list ->
                val arrayList = ArrayList<Any>()
                for (entity in list) {
                    arrayList.add(entity.toNasalSprayItem())
                }
                liveData.postValue(arrayList)
            }

            9 -> (t as NasalSprayEntity?)?.let { liveData.setValue(it.toNasalSprayItem()) }

            10 -> {
                // Any non-null value, false included, is published as true; a null value publishes
                // nothing.
                val flag = t as Boolean?
                if (flag != null) {
                    liveData.setValue(true)
                }
            }

            11 -> (t as InsulinEntity?)?.let { liveData.setValue(it.toInsulinItem()) }

            12 -> (t as List<InsulinEntity>?)?.let { list ->
                val arrayList = ArrayList<Any>()
                for (entity in list) {
                    arrayList.add(entity.toInsulinItem())
                }
                liveData.postValue(arrayList)
            }

            13 -> (t as List<MDIEntity>?)?.let { list ->
                val arrayList = ArrayList<Any>()
                for (entity in list) {
                    arrayList.add(entity.toMdiItem())
                }
                liveData.postValue(arrayList)
            }

            14 -> (t as List<TabletEntity>?)?.let { list ->
                val arrayList = ArrayList<Any>()
                for (entity in list) {
                    arrayList.add(entity.toTabletItem())
                }
                liveData.postValue(arrayList)
            }

            // This is the one single-entity case that posts rather than sets, so its value arrives
            // after any value set earlier in the same main-thread pass.
            15 -> (t as PrescriptionEntity?)?.let { liveData.postValue(it.toPrescriptionItem()) }

            16 -> (t as List<SyrupEntity>?)?.let { list ->
                val arrayList = ArrayList<Any>()
                for (entity in list) {
                    arrayList.add(entity.toSyrupItem())
                }
                liveData.postValue(arrayList)
            }

            17 -> (t as List<NebulizerEntity>?)?.let { list ->
                val arrayList = ArrayList<Any>()
                for (entity in list) {
                    arrayList.add(entity.toNebulizerItem())
                }
                liveData.postValue(arrayList)
            }

            18 -> (t as List<DPIREVOLIZEREntity>?)?.let { list ->
                val arrayList = ArrayList<Any>()
                for (entity in list) {
                    arrayList.add(entity.toDpiRevolizerItem())
                }
                liveData.postValue(arrayList)
            }

            19 -> (t as List<DPIEntity>?)?.let { list ->
                val arrayList = ArrayList<Any>()
                for (entity in list) {
                    arrayList.add(entity.toDpiItem())
                }
                liveData.postValue(arrayList)
            }

            20 -> (t as DPIROTAHALEREntity?)?.let { liveData.setValue(it.toDpiRotahalerItem()) }

            // Unlike selector 1, a null here is published as null.
            21 -> liveData.setValue(t as Boolean?)

            22 -> (t as OintmentEntity?)?.let {
                val obj2 = it.toOintmentItem()
                liveData.setValue(obj2)
            }

            // Selector 23 uses the same MDI mapping as list selector 13, so both publish the same
            // item type.
            23 -> (t as MDIEntity?)?.let { liveData.setValue(it.toMdiItem()) }

            24 -> (t as NebulizerEntity?)?.let { liveData.setValue(it.toNebulizerItem()) }

            // One adapter item per reminder time
            25 -> (t as List<ReminderModel>?)?.let { reminders ->
                val arrayList = ArrayList<Any>()
                // Each reminder needs a non-null time list. For example, two reminders with 3
                // times and 1 time give 4 items. Each item copies every reminder field, including
                // the full time list, plus the e, i and t of its own time entry.
                reminders.forEach { reminder ->
                    for (time in reminder.time!!) {
                        val item = ReminderAdapterItem()
                        item.id = reminder.id
                        item.name = reminder.name
                        item.start_date = reminder.start_date
                        item.end_date = reminder.end_date
                        item.type = reminder.type
                        item.days = reminder.days
                        item.meal_type = reminder.meal_type
                        item.medicine_shape = reminder.medicine_shape
                        item.is_active = reminder.is_active
                        item.patient_id_fk = reminder.patient_id_fk
                        item.sub_type = reminder.sub_type
                        item.time = reminder.time
                        item.dosage_name = reminder.dosage_name
                        item.dosage_unit = reminder.dosage_unit
                        item.dosage_value = reminder.dosage_value
                        item.e = time.e
                        item.i = time.i
                        item.t = time.t
                        arrayList.add(item)
                    }
                }
                liveData.postValue(arrayList)
            }

            26 -> (t as SyrupEntity?)?.let { liveData.setValue(it.toSyrupItem()) }

            27 -> liveData.setValue((t as ProfileDetailsEntity).toProfileDetails())

            // Selectors 19 and 28 share the DPI mapping: 19 posts a converted list, and 28 sets a
            // single converted entity.
            28 -> (t as DPIEntity?)?.let { liveData.setValue(it.toDpiItem()) }

            // default/29 => BAI
            else -> (t as BAIEntity?)?.let { liveData.setValue(it.toBaiItem()) }
        }
    }
}
