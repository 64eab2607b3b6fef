/*
 * Access to UserMedicationsEntity through a shared Realm. Lookups by id and the list query return
 * detached copies wrapped in new LiveData. Saves run through an asynchronous transaction. Rows
 * with is_deleted set to true are excluded from the list query but can still be fetched by id.
 */
package elravo.care.features.settings.realm.dao;

import app.progress.RealmSuccessCallback;
import app.progress.RealmListSaveTransaction;

import androidx.lifecycle.MutableLiveData;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import kotlin.io.CloseableKt;

import org.jetbrains.annotations.NotNull;

import elravo.care.features.settings.realm.entity.UserMedicationsEntity;

public final class UserMedicationsDao {
    @NotNull
    private final Realm mRealm;

    @NotNull
    public final MutableLiveData<UserMedicationsEntity> getUserMedicationById(long id) {
        MutableLiveData<UserMedicationsEntity> mutableLiveData = new MutableLiveData<>();
        UserMedicationsEntity userMedicationsEntity = (UserMedicationsEntity) this.mRealm.where(UserMedicationsEntity.class).equalTo("id", Long.valueOf(id)).findFirst();
        // No matching id leaves the LiveData without a value, unlike MedicationsDao, which posts
        // an empty entity. Observers see nothing in that case.
        if (userMedicationsEntity != null) {
            mutableLiveData.setValue(this.mRealm.copyFromRealm(userMedicationsEntity));
        }
        return mutableLiveData;
    }

    @NotNull
    public final MutableLiveData<List<UserMedicationsEntity>> getAllUserMedications() {
        MutableLiveData<List<UserMedicationsEntity>> mutableLiveData = new MutableLiveData<>();
        // The is_deleted == false filter means rows flagged as deleted stay in the database but
        // are omitted here.
        RealmResults<UserMedicationsEntity> findAllAsync = this.mRealm.where(UserMedicationsEntity.class).equalTo("is_deleted", Boolean.valueOf(false)).findAll();
        if (findAllAsync != null) {
            mutableLiveData.setValue(this.mRealm.copyFromRealm(findAllAsync));
        }
        return mutableLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> saveUserMedications(@NotNull List<? extends UserMedicationsEntity> list) {
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
        Realm realm = this.mRealm;
        try {
            // Selector 2 with CALLBACK_13 is queued on Realm's async executor. The caller gets the
            // LiveData back immediately, and its value comes only from the transaction.
            realm.executeTransactionAsync(new RealmListSaveTransaction(list, mutableLiveData, 2), RealmSuccessCallback.CALLBACK_13);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(realm, e);
            }
        }
        CloseableKt.closeFinally(realm, null);
        return mutableLiveData;
    }

    public UserMedicationsDao(@NotNull Realm realm) {
        this.mRealm = realm;
    }
}
