/*
 * Realm transaction that stores a like count for one magazine record. Type 0 updates the trending
 * row with a matching id, and any other type updates the progress row with a matching
 * magazine_id_data_fk. If no row matches, one is created first, so the call acts as an upsert.
 */
package app.magazine.realm;

import io.realm.Realm;

import elravo.care.features.magazine.entity.MagazineProgressResponseData;
import elravo.care.features.magazine.entity.MagazineTrendingDataRealm;

public final class MagazineProgressUpdateTransaction implements Realm.Transaction {

    public final int id;
    public final int count;
    public final int type;

    @Override
    public final void execute(Realm realm) {
        switch (type) {
            case 0:
                MagazineTrendingDataRealm tData = realm.where(MagazineTrendingDataRealm.class).equalTo("id", id).findFirst();
                if (tData == null) {
                    tData = realm.createObject(MagazineTrendingDataRealm.class, id);
                }
                if (tData != null) {
                    tData.setLike_count(count);
                }
                break;
            default:
                MagazineProgressResponseData progressData = realm.where(MagazineProgressResponseData.class).equalTo("magazine_id_data_fk", id).findFirst();
                if (progressData == null) {
                    // createObject takes id as the primary key value of the new row.
                    progressData = realm.createObject(MagazineProgressResponseData.class, id);
                }
                if (progressData != null) {
                    progressData.setLike_count(count);
                }
        }
    }

    public MagazineProgressUpdateTransaction(int id, int count, int type) {
        this.type = type;
        this.id = id;
        this.count = count;
    }
}
