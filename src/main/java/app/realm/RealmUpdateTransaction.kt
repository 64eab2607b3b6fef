/*
 * Realm transaction with two modes, picked by the constructor used. The type field records which
 * one was used. stringValue, payload and flag hold different data in each mode. execute marks a
 * policy member verified and posts to LiveData, or writes a new phone number into the stored
 * profile.
 */
package app.realm

import androidx.lifecycle.MutableLiveData
import io.realm.Realm
import elravo.care.features.onboarding.realm.entity.PolicyMemberEntity
import elravo.care.features.settings.realm.entity.ProfileDetailsEntity
import elravo.care.utils.getFlagResource

class RealmUpdateTransaction : Realm.Transaction {
    /**
     * 0 means policy member update and 1 means phone update. execute treats any value other than 0
     * as a phone update.
     */
    private val type: Int
    private val stringValue: String
    /**
     * Holds the phone number String in one mode and the MutableLiveData in the other. execute
     * casts it back according to type.
     */
    private val payload: Any
    private val flag: Boolean

    // Phone number update
    constructor(isdCode: String, phoneNo: String, flag: Boolean) {
        this.type = 1
        this.stringValue = isdCode
        this.payload = phoneNo
        this.flag = flag
    }

    // Policy member verification update
    constructor(customerId: String, booleanFlag: Boolean, verifyFlag: MutableLiveData<Boolean>) {
        this.type = 0
        this.stringValue = customerId
        this.payload = verifyFlag
        this.flag = booleanFlag
    }

    override fun execute(realm: Realm) {
        if (type == 0) {
            // Case: Update the policy member's verified state
            val customerId = stringValue
            val booleanFlag = flag
            val verifyFlag = payload as MutableLiveData<Boolean>

            // Only the first member with this customerId is changed. With no match, nothing is
            // written and verifyFlag is never posted.
            val update = realm.where(PolicyMemberEntity::class.java)
                .equalTo("customerId", customerId)
                .findFirst()
            if (update != null) {
                update.setVerified(booleanFlag)
                realm.insertOrUpdate(update)
                // postValue can be called off the main thread, and the transaction may run on a
                // background thread.
                verifyFlag.postValue(true)
            }
        } else {
            // Case: Update phone
            val isdCode = stringValue
            val phoneNo = payload as String
            // Works on an unmanaged copy of the first profile row. copyToRealmOrUpdate then writes
            // it back, matched by primary key. With no profile row, nothing happens.
            val userProfile: ProfileDetailsEntity? = realm
                .where(ProfileDetailsEntity::class.java).findFirst()?.let { realm.copyFromRealm(it) }

            userProfile?.let {
                it.countryCode = isdCode
                it.number = phoneNo
                // The flag resource is derived from the new ISD code so it matches the country
                // code just stored.
                it.flag = getFlagResource(isdCode)
                it.isPhoneVerified = flag
                realm.copyToRealmOrUpdate(it)
            }
        }
    }
}
