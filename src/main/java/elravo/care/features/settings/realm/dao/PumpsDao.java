/*
 * Reads and saves PumpEntity rows through one Realm shared by all methods. Reads run synchronously
 * and publish detached copies in a fresh MutableLiveData. Saving is queued as an asynchronous
 * transaction whose LiveData is returned before it completes.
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

import elravo.care.features.settings.realm.entity.PumpEntity;

public final class PumpsDao {
    @NotNull
    private final Realm mRealm;

    @NotNull
    public final MutableLiveData<List<PumpEntity>> getAllPumps() {
        MutableLiveData<List<PumpEntity>> mutableLiveData = new MutableLiveData<>();
        // Unfiltered findAll returns every PumpEntity. copyFromRealm below turns them into
        // unmanaged objects, and setValue requires the main thread.
        RealmResults<PumpEntity> findAllAsync = this.mRealm.where(PumpEntity.class).findAll();
        if (findAllAsync != null) {
            mutableLiveData.setValue(this.mRealm.copyFromRealm(findAllAsync));
        }
        return mutableLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> savePumps(@NotNull List<? extends PumpEntity> list) {
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
        Realm realm = this.mRealm;
        try {
            // Selector 1 and CALLBACK_12 configure the async transaction. The returned LiveData
            // starts with no value until the transaction code sets one.
            realm.executeTransactionAsync(new RealmListSaveTransaction(list, mutableLiveData, 1), RealmSuccessCallback.CALLBACK_12);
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

    public PumpsDao(@NotNull Realm realm) {
        this.mRealm = realm;
    }
}
