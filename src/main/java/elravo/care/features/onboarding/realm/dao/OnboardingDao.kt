/*
 * Saves and reads onboarding data in Realm: targets, policy members, the client and therapy
 * languages. Every method runs inside use on the injected Realm, which closes that Realm when the
 * method returns. Writes go through executeTransactionAsync. Each write returns a new
 * MutableLiveData, which gets true through postValue once the transaction succeeds. Counts and the
 * verified and unverified lists query on the calling thread and return plain values.
 */
package elravo.care.features.onboarding.realm.dao

import androidx.lifecycle.MutableLiveData
import io.realm.Realm
import elravo.care.features.onboarding.realm.entity.ClientEntity
import elravo.care.features.onboarding.realm.entity.PolicyMemberEntity
import elravo.care.features.onboarding.realm.entity.TargetEntity
import elravo.care.features.onboarding.realm.entity.TherapyLanguageEntity

class OnboardingDao(private val mRealm: Realm) {

    /**
     * insertOrUpdate writes every entity and replaces rows that share a primary key; the returned
     * LiveData stays without a value if the transaction fails, since no error callback is given.
     */
    fun saveTargets(roomEntities: List<TargetEntity>): MutableLiveData<Boolean> {
        val isTransactionSuccess = MutableLiveData<Boolean>()
        mRealm.use { instance ->
            instance.executeTransactionAsync(
                Realm.Transaction { realm -> realm.insertOrUpdate(roomEntities) },
                Realm.Transaction.OnSuccess { isTransactionSuccess.postValue(true) }
            )
        }
        return isTransactionSuccess
    }


    fun savePolicyMembers(roomEntities: ArrayList<PolicyMemberEntity>): MutableLiveData<Boolean> {
        val isTransactionSuccess = MutableLiveData<Boolean>()
        mRealm.use { instance ->
            instance.executeTransactionAsync(
                Realm.Transaction { realm -> realm.insertOrUpdate(roomEntities) },
                Realm.Transaction.OnSuccess { isTransactionSuccess.postValue(true) }
            )
        }
        return isTransactionSuccess
    }

    /**
     * Saves a single client; a client whose primary key is already stored overwrites that row.
     */
    fun saveClient(ClientEntity: ClientEntity): MutableLiveData<Boolean> {
        val isTransactionSuccess = MutableLiveData<Boolean>()
        mRealm.use { instance ->
            instance.executeTransactionAsync(
                Realm.Transaction { realm -> realm.insertOrUpdate(ClientEntity) },
                Realm.Transaction.OnSuccess { isTransactionSuccess.postValue(true) }
            )
        }
        return isTransactionSuccess
    }

    fun saveTherapyLanguages(roomEntities: List<TherapyLanguageEntity>): MutableLiveData<Boolean> {
        val isTransactionSuccess = MutableLiveData<Boolean>()
        mRealm.use { instance ->
            instance.executeTransactionAsync(
                Realm.Transaction { realm -> realm.insertOrUpdate(roomEntities) },
                Realm.Transaction.OnSuccess { isTransactionSuccess.postValue(true) }
            )
        }
        return isTransactionSuccess
    }

    /**
     * The query runs inside the async transaction on a background thread, so the results are
     * detached with copyFromRealm before posting, which keeps them usable after that Realm closes;
     * an empty table posts an empty list.
     */
    fun getAllPolicyMembers(): MutableLiveData<List<PolicyMemberEntity>> {
        val policyMembers = MutableLiveData<List<PolicyMemberEntity>>()
        mRealm.use { instance ->
            instance.executeTransactionAsync(
                Realm.Transaction { realm ->
                    policyMembers.postValue(
                        realm.copyFromRealm(realm.where(PolicyMemberEntity::class.java).findAll())
                    )
                }
            )
        }
        return policyMembers
    }


    /**
     * Sets isVerified on the first member whose customerId matches; when none matches nothing
     * changes, yet true is still posted from inside the transaction body.
     */
    fun updateVerified(customer_id: String, verified: Boolean): MutableLiveData<Boolean> {
        val isTransactionSuccess = MutableLiveData<Boolean>()
        mRealm.use { instance ->
            instance.executeTransactionAsync(
                Realm.Transaction { realm ->
                    realm.where(PolicyMemberEntity::class.java)
                        .equalTo("customerId", customer_id)
                        .findFirst()?.isVerified = verified
                    isTransactionSuccess.postValue(true)
                }
            )
        }
        return isTransactionSuccess
    }

    /**
     * Counts synchronously on the calling thread; an empty table gives 0.
     */
    fun countPolicyMembers(): Int {
        var policyMembers=0
        mRealm.use { instance ->
           policyMembers = instance.where(PolicyMemberEntity::class.java).findAll()?.size ?: 0
        }
        return policyMembers
    }

    /**
     * Realm::deleteAll clears every object of every class in this Realm's schema, not only the
     * onboarding entities.
     */
    fun deleteAll(): MutableLiveData<Boolean> {
        val isTransactionSuccess = MutableLiveData<Boolean>()
        mRealm.use { instance ->
            instance.executeTransactionAsync(
                Realm::deleteAll,
                Realm.Transaction.OnSuccess { isTransactionSuccess.postValue(true) }
            )
        }
        return isTransactionSuccess
    }

    /**
     * Counts members whose isVerified is not true, the same filter that getUnverifiedPolicyMembers
     * uses.
     */
    fun countUnverifiedPolicyMembers(): Int {
        var policyMembers = 0
        mRealm.use { instance ->
            policyMembers = instance.where(PolicyMemberEntity::class.java)
                .notEqualTo("isVerified", true)
                .findAll()?.size ?: 0
        }
        return policyMembers
    }
    fun getUnverifiedPolicyMembers(): List<PolicyMemberEntity>? {
        var unverifiedPolicyMembers: List<PolicyMemberEntity>? = null
        mRealm.use  { instance ->
            instance.where(PolicyMemberEntity::class.java)
                .notEqualTo("isVerified", true)
                .findAll()?.let {
                unverifiedPolicyMembers = instance.copyFromRealm(it)
            }
            // This return sits inside the inline use block, so the function exits only after use
            // closes the Realm; that is why the results are copied out with copyFromRealm first.
            return unverifiedPolicyMembers

        }
    }
    /**
     * Mirror of getUnverifiedPolicyMembers using equalTo(true), returning detached copies of the
     * verified members.
     */
    fun getVerifiedPolicyMembers(): List<PolicyMemberEntity>? {
        var verifiedPolicyMembers: List<PolicyMemberEntity>? = null
        mRealm.use  { instance ->
            instance.where(PolicyMemberEntity::class.java)
                .equalTo("isVerified", true)
                .findAll()?.let {
                    verifiedPolicyMembers = instance.copyFromRealm(it)
                }
            return verifiedPolicyMembers
        }
    }

}
