/*
 * Keeps the profile record. loadById reads a detached copy by id, and save upserts a whole
 * profile. The update methods change fields on whichever profile the query returns first, not one
 * chosen by id. The asynchronous writes report through a new LiveData that turns true after
 * commit, while updateTimezone blocks and returns nothing.
 */
package elravo.care.features.settings.realm.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.realm.Realm
import elravo.care.features.settings.realm.entity.ProfileDetailsEntity

class ProfileDao constructor(private val mRealm: Realm) {
    fun loadById(id: Int): LiveData<ProfileDetailsEntity> {
        val profileLiveData = MutableLiveData<ProfileDetailsEntity>()
        // If no profile has this id, the LiveData comes back with no value and observers are never
        // called.
        mRealm.where(ProfileDetailsEntity::class.java)
            .equalTo("id", id)
            .findFirst()?.let { result ->
                profileLiveData.value = mRealm.copyFromRealm(result)
            }
        return profileLiveData
    }

    fun save(profile: ProfileDetailsEntity): MutableLiveData<Boolean> {
        val completed = MutableLiveData<Boolean>()
        mRealm.use {
            it.executeTransactionAsync(
                Realm.Transaction { transactionRealm ->
                    transactionRealm.copyToRealmOrUpdate(profile)
                },
                Realm.Transaction.OnSuccess {
                    // Set on the calling thread after commit, so true means the profile is stored.
                    completed.value = true
                }
            )
        }
        return completed
    }

    fun updateSettings(
        key: String,
        stringValue: String,
        booleanValue: Boolean
    ): MutableLiveData<Boolean> {
        val completed = MutableLiveData<Boolean>()
        mRealm.use {
            it.executeTransactionAsync(
                Realm.Transaction { transactionRealm ->
                    transactionRealm.where(ProfileDetailsEntity::class.java)
                        .findFirst()
                        ?.let { profile ->
                            profile.settingKey = key
                            // The three settings fields are written in one transaction, so no
                            // reader sees a new key paired with an old value.
                            profile.settingValue = stringValue
                            profile.isSettingEnabled = booleanValue
                        }
                },
                Realm.Transaction.OnSuccess {
                    // Still turns true when no profile exists, because the empty query just skips
                    // the writes.
                    completed.value = true
                }
            )
        }
        return completed
    }

    fun updateLoginMode(key: String, loginMode: String): MutableLiveData<Boolean> {
        val completed = MutableLiveData<Boolean>()
        mRealm.use {
            it.executeTransactionAsync(
                Realm.Transaction { transactionRealm ->
                    transactionRealm.where(ProfileDetailsEntity::class.java)
                        .findFirst()
                        ?.let { profile ->
                            profile.loginMode = loginMode
                            profile.loginKey = key
                        }
                },
                Realm.Transaction.OnSuccess {
                    completed.value = true
                }
            )
        }
        return completed
    }

    fun updateTimezone(timezone: String) {
        // Blocks the caller, so the timezone is stored once this returns. With no profile, it does
        // nothing.
        mRealm.executeTransaction { realm ->
            realm.where(ProfileDetailsEntity::class.java)
                .findFirst()
                ?.timezone = timezone
        }
    }
}
