/*
 * Realm model with three nullable fields (e, i, t). The public getters and setters delegate to
 * realmGet$/realmSet$ accessors. For unmanaged instances these touch the Java fields. A managed
 * Realm proxy subclass overrides them to read and write the database row, which is why all access
 * goes through them.
 */
package elravo.care.features.settings.network.response;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.elravo_care_features_settings_network_response_TimeRealmProxyInterface;

import org.jetbrains.annotations.Nullable;

public class Time extends RealmObject implements elravo_care_features_settings_network_response_TimeRealmProxyInterface {

    @Nullable
    private Boolean e;

    @Nullable
    private String i;

    @Nullable
    private String t;

    /**
     * A proxy instance created by Realm must get its object context before its accessors can reach
     * the database. A plain new Time() skips this.
     */
    public Time() {
        if (this instanceof RealmObjectProxy)
            ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    @Nullable
    public final Boolean getE() {
        // Calling realmGet$e instead of reading the field lets a managed proxy answer from the
        // database; the field itself stays unset there.
        return realmGet$e();
    }

    @Nullable
    public final String getI() {
        return realmGet$i();
    }

    @Nullable
    public final String getT() {
        return realmGet$t();
    }

    @Override
    @Nullable
    public Boolean realmGet$e() {
        // Only unmanaged instances read this field directly; any value including null is returned
        // unchanged.
        return e;
    }

    @Override
    @Nullable
    public String realmGet$i() {
        return i;
    }

    @Override
    @Nullable
    public String realmGet$t() {
        return t;
    }

    @Override
    public void realmSet$e(@Nullable Boolean value) {
        // Assigns the Java field directly; on a managed proxy the override handles persistence
        // instead.
        e = value;
    }

    @Override
    public void realmSet$i(@Nullable String value) {
        i = value;
    }

    @Override
    public void realmSet$t(@Nullable String value) {
        t = value;
    }

    public final void setE(@Nullable Boolean bool) {
        realmSet$e(bool);
    }

    public final void setI(@Nullable String str) {
        realmSet$i(str);
    }

    public final void setT(@Nullable String str) {
        realmSet$t(str);
    }
}
