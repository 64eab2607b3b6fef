/*
 * Supplies success callbacks for Realm asynchronous transactions that do nothing on success, for
 * callers that must pass a callback. The constructor ignores its int argument and onSuccess has an
 * empty body, so all 22 shared instances behave identically.
 */
package app.progress;

import io.realm.Realm;

public final class RealmSuccessCallback implements Realm.Transaction.OnSuccess {
    /**
     * Constants 0 to 21 are separate objects, yet none keeps its number, so any one can replace
     * another without changing behaviour.
     */
    public static final RealmSuccessCallback CALLBACK_0 = new RealmSuccessCallback(0);
    public static final RealmSuccessCallback CALLBACK_1 = new RealmSuccessCallback(1);
    public static final RealmSuccessCallback CALLBACK_2 = new RealmSuccessCallback(2);
    public static final RealmSuccessCallback CALLBACK_3 = new RealmSuccessCallback(3);
    public static final RealmSuccessCallback CALLBACK_4 = new RealmSuccessCallback(4);
    public static final RealmSuccessCallback CALLBACK_5 = new RealmSuccessCallback(5);
    public static final RealmSuccessCallback CALLBACK_6 = new RealmSuccessCallback(6);
    public static final RealmSuccessCallback CALLBACK_7 = new RealmSuccessCallback(7);
    public static final RealmSuccessCallback CALLBACK_8 = new RealmSuccessCallback(8);
    public static final RealmSuccessCallback CALLBACK_9 = new RealmSuccessCallback(9);
    public static final RealmSuccessCallback CALLBACK_10 = new RealmSuccessCallback(10);
    public static final RealmSuccessCallback CALLBACK_11 = new RealmSuccessCallback(11);
    public static final RealmSuccessCallback CALLBACK_12 = new RealmSuccessCallback(12);
    public static final RealmSuccessCallback CALLBACK_13 = new RealmSuccessCallback(13);
    public static final RealmSuccessCallback CALLBACK_14 = new RealmSuccessCallback(14);
    public static final RealmSuccessCallback CALLBACK_15 = new RealmSuccessCallback(15);
    public static final RealmSuccessCallback CALLBACK_16 = new RealmSuccessCallback(16);
    public static final RealmSuccessCallback CALLBACK_17 = new RealmSuccessCallback(17);
    public static final RealmSuccessCallback CALLBACK_18 = new RealmSuccessCallback(18);
    public static final RealmSuccessCallback CALLBACK_19 = new RealmSuccessCallback(19);
    public static final RealmSuccessCallback CALLBACK_20 = new RealmSuccessCallback(20);
    public static final RealmSuccessCallback CALLBACK_21 = new RealmSuccessCallback(21);

    /**
     * The argument is discarded and no field is stored, so creating a new instance gives nothing
     * that reusing a constant does not.
     */
    public RealmSuccessCallback(int kind) {
    }

    /**
     * Realm calls this after the asynchronous transaction commits; the empty body means completion
     * triggers no further work here.
     */
    @Override // io.realm.Realm.Transaction.OnSuccess
    public final void onSuccess() {
    }
}
