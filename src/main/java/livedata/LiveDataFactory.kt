package livedata

import androidx.lifecycle.MutableLiveData
import elravo.care.features.settings.repo.SettingsRepo

/**
 * A new, empty holder for a value the repository will load.
 */
fun <T> SettingsRepo.createLiveData(): MutableLiveData<T> = MutableLiveData()
