/*
 * Data access for MedicationsEntity over a single Realm supplied by the constructor and shared by
 * every method. The read methods query synchronously and publish detached copies through a new
 * MutableLiveData. The save method hands the list to an asynchronous Realm transaction and returns
 * its LiveData at once. LiveData.setValue and Realm's thread confinement mean the reads must run
 * on the main thread that owns this Realm.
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

import elravo.care.features.settings.realm.entity.MedicationsEntity;

public final class MedicationsDao {
    @NotNull
    private final Realm mRealm;

    @NotNull
    public final MutableLiveData<MedicationsEntity> getMedicationById(long id) {
        MutableLiveData<MedicationsEntity> mutableLiveData = new MutableLiveData<>();
        // The id is boxed to Long to match the query overload. findFirst yields null when no row
        // matches.
        MedicationsEntity medicationsEntity = (MedicationsEntity) this.mRealm.where(MedicationsEntity.class).equalTo("id", Long.valueOf(id)).findFirst();
        if (medicationsEntity == null) {
            // A missing id yields a fresh unmanaged MedicationsEntity instead of leaving the
            // LiveData empty, so observers always receive a non-null value.
            mutableLiveData.setValue(new MedicationsEntity());
        } else {
            // copyFromRealm detaches the object, so it stays readable after the Realm closes and
            // is not live-updated.
            mutableLiveData.setValue(this.mRealm.copyFromRealm(medicationsEntity));
        }
        return mutableLiveData;
    }

    @NotNull
    public final MutableLiveData<List<MedicationsEntity>> getAllMedications() {
        MutableLiveData<List<MedicationsEntity>> mutableLiveData = new MutableLiveData<>();
        // Queries every MedicationsEntity with no filter; an empty table produces an empty list.
        RealmResults<MedicationsEntity> findAllAsync = this.mRealm.where(MedicationsEntity.class).findAll();
        if (findAllAsync != null) {
            mutableLiveData.setValue(this.mRealm.copyFromRealm(findAllAsync));
        }
        return mutableLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> saveMedications(@NotNull List<? extends MedicationsEntity> list) {
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
        Realm realm = this.mRealm;
        try {
            // The list and the returned LiveData go into the transaction object with selector 0
            // and CALLBACK_16. Nothing in this method sets the LiveData's value, so observers get
            // a value only from that transaction.
            realm.executeTransactionAsync(new RealmListSaveTransaction(list, mutableLiveData, 0), RealmSuccessCallback.CALLBACK_16);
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

    public MedicationsDao(@NotNull Realm realm) {
        this.mRealm = realm;
    }
}
