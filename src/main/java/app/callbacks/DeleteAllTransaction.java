/*
 * Shared stateless Realm transaction that deletes every object of every model class in the Realm
 * it runs on.
 */
package app.callbacks;

import io.realm.Realm;

import elravo.care.base.BaseActivity;

public final class DeleteAllTransaction implements Realm.Transaction {

    /**
     * Single shared instance; the private constructor keeps callers on INSTANCE.
     */
    public static final DeleteAllTransaction INSTANCE = new DeleteAllTransaction();

    private DeleteAllTransaction() {
    }

    @Override // io.realm.Realm.Transaction
    public final void execute(Realm realm) {
        BaseActivity.Companion companion = BaseActivity.Companion;
        realm.deleteAll();
    }
}
