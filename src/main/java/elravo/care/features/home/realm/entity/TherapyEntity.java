/*
 * Realm-stored progress record keyed by uuxid, holding a status, last-update, start and end dates
 * kept as strings, and a completion flag. Each public getter and setter routes through the
 * realmGet$/realmSet$ accessors, so a managed proxy can redirect access to the database. The
 * fields themselves only back unmanaged copies.
 */
package elravo.care.features.home.realm.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.elravo_care_features_home_realm_entity_TherapyEntityRealmProxyInterface;

import org.jetbrains.annotations.Nullable;

@RealmClass
public class TherapyEntity extends RealmObject
        implements elravo_care_features_home_realm_entity_TherapyEntityRealmProxyInterface {

    /**
     * Primary key; every new instance starts with the same default, so each needs its own value
     * through setUuxid before more than one is stored.
     */
    @PrimaryKey
    @Nullable
    private String uuxid;
    /**
     * Free text; this class checks no set of allowed statuses.
     */
    @Nullable
    private String progress_status;
    /**
     * The date fields are plain strings, so no format is parsed or validated here.
     */
    @Nullable
    private String progress_updated_at;
    /**
     * Boxed, so it can hold null after setProgress_is_completed(null) even though the constructor
     * starts it at FALSE.
     */
    @Nullable
    private Boolean progress_is_completed;
    @Nullable
    private String progress_start_date;
    @Nullable
    private String progress_end_date;

    /**
     * Injects the proxy context before writing defaults so they pass through managed accessors.
     * Every string starts empty and the flag FALSE, so the getters return non-null values until a
     * setter passes null.
     */
    public TherapyEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$uuxid("");
        this.realmSet$progress_status("");
        this.realmSet$progress_updated_at("");
        this.realmSet$progress_is_completed(Boolean.FALSE);
        this.realmSet$progress_start_date("");
        this.realmSet$progress_end_date("");
    }


    @Nullable
    public final String getProgress_end_date() {
        return this.realmGet$progress_end_date();
    }

    /**
     * Callers unboxing this must handle null, since the setter accepts it.
     */
    @Nullable
    public final Boolean getProgress_is_completed() {
        return this.realmGet$progress_is_completed();
    }

    @Nullable
    public final String getProgress_start_date() {
        return this.realmGet$progress_start_date();
    }

    @Nullable
    public final String getProgress_status() {
        return this.realmGet$progress_status();
    }

    @Nullable
    public final String getProgress_updated_at() {
        return this.realmGet$progress_updated_at();
    }

    @Nullable
    public final String getUuxid() {
        return this.realmGet$uuxid();
    }

    /**
     * Direct field access serves unmanaged objects only; on a managed object a Realm proxy
     * overrides these accessors, so reading the fields directly would bypass stored data.
     */
    @Override
    public String realmGet$progress_end_date() {
        return this.progress_end_date;
    }

    @Override
    public Boolean realmGet$progress_is_completed() {
        return this.progress_is_completed;
    }

    @Override
    public String realmGet$progress_start_date() {
        return this.progress_start_date;
    }

    @Override
    public String realmGet$progress_status() {
        return this.progress_status;
    }

    @Override
    public String realmGet$progress_updated_at() {
        return this.progress_updated_at;
    }

    @Override
    public String realmGet$uuxid() {
        return this.uuxid;
    }

    @Override
    public void realmSet$progress_end_date(String progress_end_date) {
        this.progress_end_date = progress_end_date;
    }

    @Override
    public void realmSet$progress_is_completed(Boolean progress_is_completed) {
        this.progress_is_completed = progress_is_completed;
    }

    @Override
    public void realmSet$progress_start_date(String progress_start_date) {
        this.progress_start_date = progress_start_date;
    }

    @Override
    public void realmSet$progress_status(String progress_status) {
        this.progress_status = progress_status;
    }

    @Override
    public void realmSet$progress_updated_at(String progress_updated_at) {
        this.progress_updated_at = progress_updated_at;
    }

    @Override
    public void realmSet$uuxid(String uuxid) {
        this.uuxid = uuxid;
    }

    /**
     * The setters accept null and write through realmSet$, so on a managed object they need an
     * open Realm write transaction.
     */
    public final void setProgress_end_date(@Nullable String progress_end_date) {
        this.realmSet$progress_end_date(progress_end_date);
    }

    public final void setProgress_is_completed(@Nullable Boolean progress_is_completed) {
        this.realmSet$progress_is_completed(progress_is_completed);
    }

    public final void setProgress_start_date(@Nullable String progress_start_date) {
        this.realmSet$progress_start_date(progress_start_date);
    }

    public final void setProgress_status(@Nullable String progress_status) {
        this.realmSet$progress_status(progress_status);
    }

    public final void setProgress_updated_at(@Nullable String progress_updated_at) {
        this.realmSet$progress_updated_at(progress_updated_at);
    }

    public final void setUuxid(@Nullable String uuxid) {
        this.realmSet$uuxid(uuxid);
    }
}
