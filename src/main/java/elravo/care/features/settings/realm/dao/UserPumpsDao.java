/*
 * UserPumpEntity access over a shared Realm. The id lookup and the full list publish detached
 * copies synchronously. The two list operations each queue an asynchronous transaction that
 * receives the list and the LiveData it returns. Both operations build the same transaction class
 * and differ only in selector and callback.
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

import elravo.care.features.settings.realm.entity.UserPumpEntity;

public final class UserPumpsDao {
    @NotNull
    private final Realm mRealm;

    @NotNull
    public final MutableLiveData<UserPumpEntity> getUserPumpById(long id) {
        MutableLiveData<UserPumpEntity> mutableLiveData = new MutableLiveData<>();
        UserPumpEntity userPumpEntity = (UserPumpEntity) this.mRealm.where(UserPumpEntity.class).equalTo("id", Long.valueOf(id)).findFirst();
        // When no UserPumpEntity has this id, the LiveData is returned without any value set.
        if (userPumpEntity != null) {
            mutableLiveData.setValue(this.mRealm.copyFromRealm(userPumpEntity));
        }
        return mutableLiveData;
    }

    @NotNull
    public final MutableLiveData<List<UserPumpEntity>> getAllUserPumps() {
        MutableLiveData<List<UserPumpEntity>> mutableLiveData = new MutableLiveData<>();
        // No filter is applied here, so every stored UserPumpEntity is copied out.
        RealmResults<UserPumpEntity> findAllAsync = this.mRealm.where(UserPumpEntity.class).findAll();
        if (findAllAsync != null) {
            mutableLiveData.setValue(this.mRealm.copyFromRealm(findAllAsync));
        }
        return mutableLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> saveUserPumps(@NotNull List<? extends UserPumpEntity> list) {
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
        Realm realm = this.mRealm;
        try {
            // Selector 3 with CALLBACK_14 configures the transaction. This method returns before
            // it runs, with the LiveData still unset.
            realm.executeTransactionAsync(new RealmListSaveTransaction(list, mutableLiveData, 3), RealmSuccessCallback.CALLBACK_14);
        } catch (Throwable e) {
            // The Realm is shared with the other DAO calls, so it stays open; any exception is
            // rethrown.
            throw e;
        }
        return mutableLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> deleteUserPumps(@NotNull List<? extends UserPumpEntity> list) {
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
        Realm realm = this.mRealm;
        try {
            // Uses the same transaction class as saveUserPumps, but with selector 4 and
            // CALLBACK_15. Whatever happens to the rows is decided there, not in this method.
            realm.executeTransactionAsync(new RealmListSaveTransaction(list, mutableLiveData, 4), RealmSuccessCallback.CALLBACK_15);
        } catch (Throwable e) {
            // The Realm is shared with the other DAO calls, so it stays open; any exception is
            // rethrown.
            throw e;
        }
        return mutableLiveData;
    }

    public UserPumpsDao(@NotNull Realm realm) {
        this.mRealm = realm;
    }
}
