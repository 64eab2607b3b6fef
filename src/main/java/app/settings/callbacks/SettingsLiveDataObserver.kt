/*
 * Bridges LiveData changes into settingsLiveData. The mode picks an ErrorState constant, and each
 * change goes to that constant along with this observer. Medication states map entities to items
 * through the imported mapper extensions, giving one item for a single-entity state and a list for
 * a list state. The other states turn the change into the value true. Null data leaves
 * settingsLiveData untouched in every state except PUBLIC_ADD_SUCCESS and DEFAULT_STATE, which
 * write true regardless.
 */
package app.settings.callbacks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import elravo.care.features.settings.mapper.toBaiItem
import elravo.care.features.settings.mapper.toCapsuleItem
import elravo.care.features.settings.mapper.toDpiMultihalerItem
import elravo.care.features.settings.mapper.toDpiRevolizerItem
import elravo.care.features.settings.mapper.toDpiRotahalerItem
import elravo.care.features.settings.mapper.toInjectableItem
import elravo.care.features.settings.mapper.toOintmentItem
import elravo.care.features.settings.mapper.toTabletItem
import elravo.care.features.settings.realm.entity.BAIEntity
import elravo.care.features.settings.realm.entity.CapsuleEntity
import elravo.care.features.settings.realm.entity.DPIMULTIHALEREntity
import elravo.care.features.settings.realm.entity.DPIREVOLIZEREntity
import elravo.care.features.settings.realm.entity.DPIROTAHALEREntity
import elravo.care.features.settings.realm.entity.InjectableEntity
import elravo.care.features.settings.realm.entity.OintmentEntity
import elravo.care.features.settings.realm.entity.TabletEntity

class SettingsLiveDataObserver(
    val settingsLiveData: MutableLiveData<Any?>,
    mode: Int
) : Observer<Any?> {

    // The caller picks the behaviour by index; unknown indices fall back to the default
    private val mErrorState: ErrorState = when (mode) {
        // Indices 0 and 11 both report a Boolean outcome, but they differ in null handling and in
        // setting versus posting, as described at each constant.
        0 -> ErrorState.PUBLIC_ADD_STATUS
        1 -> ErrorState.SEARCH_OBSERVER_DPI_MULTI_HALER_LITERAL
        2 -> ErrorState.SEARCH_OBSERVER_DPI_ROTAHALER
        3 -> ErrorState.SEARCH_OBSERVER_OINTMENTS
        4 -> ErrorState.SEARCH_OBSERVER_CAPSULE
        5 -> ErrorState.SEARCH_OBSERVER_INJECTABLE
        6 -> ErrorState.SEARCH_OBSERVER_CAPSULE_LITERAL
        7 -> ErrorState.SEARCH_OBSERVER_BAI
        8 -> ErrorState.SEARCH_OBSERVER_DPI_REVOLIZER
        9 -> ErrorState.SEARCH_OBSERVER_TABLET
        10 -> ErrorState.SEARCH_OBSERVER_DPI_MULTI_HALER
        11 -> ErrorState.PUBLIC_ADD_SUCCESS
        else -> ErrorState.DEFAULT_STATE
    }

    override fun onChanged(data: Any?) {
        // settingsLiveData is also passed in as liveData, but every state writes through
        // self.settingsLiveData instead; self is never null here because this is passed.
        mErrorState.onChanged(this, settingsLiveData, data)
    }

    /**
     * Each constant fixes the type it expects and how it writes: single entities,
     * PUBLIC_ADD_STATUS and DEFAULT_STATE use setValue, which must run on the main thread, while
     * list states and PUBLIC_ADD_SUCCESS use postValue, which may run on any thread and delivers
     * later.
     */
    private enum class ErrorState {
        SEARCH_OBSERVER_TABLET {
            override fun onChanged(
                self: SettingsLiveDataObserver?,
                liveData: MutableLiveData<Any?>,
                data: Any?
            ) {
                // Data of another type throws ClassCastException at this cast, while null is
                // allowed and skips the update.
                val tablet: TabletEntity? = data as TabletEntity?
                tablet?.let {
                    // setValue notifies active observers before returning, and calling it off the
                    // main thread throws.
                    self?.settingsLiveData?.value = it.toTabletItem()
                }
            }

        },
        SEARCH_OBSERVER_OINTMENTS {
            override fun onChanged(
                self: SettingsLiveDataObserver?,
                liveData: MutableLiveData<Any?>,
                data: Any?
            ) {
                // The cast checks only that the value is a List, because element types are erased,
                // so a wrong element type fails later inside map.
                val ointments: List<OintmentEntity>? = data as List<OintmentEntity>?
                ointments?.let {
                    // map keeps the input order, so an empty input list posts an empty list.
                    self?.settingsLiveData?.postValue(it.map { ointment ->
                        ointment.toOintmentItem()
                    })
                }
            }

        },
        SEARCH_OBSERVER_INJECTABLE {
            override fun onChanged(
                self: SettingsLiveDataObserver?,
                liveData: MutableLiveData<Any?>,
                data: Any?
            ) {
                val injectables: List<InjectableEntity>? = data as List<InjectableEntity>?
                injectables?.let {
                    self?.settingsLiveData?.postValue(it.map { injectable ->
                        injectable.toInjectableItem()
                    })
                }
            }

        },
        SEARCH_OBSERVER_BAI {
            override fun onChanged(
                self: SettingsLiveDataObserver?,
                liveData: MutableLiveData<Any?>,
                data: Any?
            ) {
                val bais: List<BAIEntity>? = data as List<BAIEntity>?
                bais?.let {
                    self?.settingsLiveData?.postValue(it.map { bai ->
                        bai.toBaiItem()
                    })
                }
            }

        },
        SEARCH_OBSERVER_DPI_ROTAHALER {
            override fun onChanged(
                self: SettingsLiveDataObserver?,
                liveData: MutableLiveData<Any?>,
                data: Any?
            ) {
                val rotahaler: List<DPIROTAHALEREntity>? = data as List<DPIROTAHALEREntity>?
                rotahaler?.let {
                    self?.settingsLiveData?.postValue(it.map { dpi ->
                        dpi.toDpiRotahalerItem()
                    })
                }
            }

        },
        SEARCH_OBSERVER_DPI_REVOLIZER {
            override fun onChanged(
                self: SettingsLiveDataObserver?,
                liveData: MutableLiveData<Any?>,
                data: Any?
            ) {
                val revolizer: DPIREVOLIZEREntity? = data as DPIREVOLIZEREntity?
                revolizer?.let {
                    self?.settingsLiveData?.value = it.toDpiRevolizerItem()
                }
            }

        },
        SEARCH_OBSERVER_DPI_MULTI_HALER {
            override fun onChanged(
                self: SettingsLiveDataObserver?,
                liveData: MutableLiveData<Any?>,
                data: Any?
            ) {
                val multihaler: List<DPIMULTIHALEREntity>? = data as List<DPIMULTIHALEREntity>?
                multihaler?.let {
                    self?.settingsLiveData?.postValue(it.map { dpi ->
                        dpi.toDpiMultihalerItem()
                    })
                }
            }

        },
        /**
         * Single-entity counterpart of SEARCH_OBSERVER_DPI_MULTI_HALER, using the same
         * toDpiMultihalerItem mapper but writing with setValue.
         */
        SEARCH_OBSERVER_DPI_MULTI_HALER_LITERAL {
            override fun onChanged(
                self: SettingsLiveDataObserver?,
                liveData: MutableLiveData<Any?>,
                data: Any?
            ) {
                val multihaler: DPIMULTIHALEREntity? = data as DPIMULTIHALEREntity?
                multihaler?.let {
                    self?.settingsLiveData?.value = it.toDpiMultihalerItem()
                }
            }

        },
        SEARCH_OBSERVER_CAPSULE_LITERAL {
            override fun onChanged(
                self: SettingsLiveDataObserver?,
                liveData: MutableLiveData<Any?>,
                data: Any?
            ) {
                val capsule: CapsuleEntity? = data as CapsuleEntity?
                capsule?.let {
                    self?.settingsLiveData?.value = it.toCapsuleItem()
                }
            }

        },
        /**
         * List counterpart of SEARCH_OBSERVER_CAPSULE_LITERAL, applying the same toCapsuleItem
         * mapper to each element and posting the result.
         */
        SEARCH_OBSERVER_CAPSULE {
            override fun onChanged(
                self: SettingsLiveDataObserver?,
                liveData: MutableLiveData<Any?>,
                data: Any?
            ) {
                val capsules: List<CapsuleEntity>? = data as List<CapsuleEntity>?
                capsules?.let {
                    self?.settingsLiveData?.postValue(capsules.map { it.toCapsuleItem() })
                }
            }

        },
        PUBLIC_ADD_SUCCESS {
            override fun onChanged(
                self: SettingsLiveDataObserver?,
                liveData: MutableLiveData<Any?>,
                data: Any?
            ) {
                // The cast still rejects non-Boolean data, but the value itself is ignored, so
                // null, false and true all post true.
                val success: Boolean? = data as Boolean?
                self?.settingsLiveData?.postValue(true)
            }
        },
        PUBLIC_ADD_STATUS {
            override fun onChanged(
                self: SettingsLiveDataObserver?,
                liveData: MutableLiveData<Any?>,
                data: Any?
            ) {
                // Any non-null Boolean, false included, sets true, and null sets nothing.
                val success: Boolean? = data as Boolean?
                success?.let {
                    self?.settingsLiveData?.value = true
                }
            }

        },
        DEFAULT_STATE {
            override fun onChanged(
                self: SettingsLiveDataObserver?,
                liveData: MutableLiveData<Any?>,
                data: Any?
            ) {
                // As in PUBLIC_ADD_SUCCESS, the cast only checks the type and true is written even
                // for null, but here through setValue, so this needs the main thread.
                val success: Boolean? = data as Boolean?
                self?.settingsLiveData?.value = true
            }

        }

        ;

        abstract fun onChanged(
            self: SettingsLiveDataObserver?,
            liveData: MutableLiveData<Any?>,
            data: Any?
        )
    }
}
