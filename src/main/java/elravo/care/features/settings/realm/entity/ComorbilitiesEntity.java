/*
 * Realm-persisted record holding two nullable strings: a name and a diagnosis date kept as
 * unparsed text. Public getters and setters route through the realmGet$/realmSet$ accessors, so on
 * a managed object Realm's generated proxy subclass can override them to read and write the
 * database. An unmanaged instance simply uses its own fields.
 */
package elravo.care.features.settings.realm.entity;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.elravo_care_features_settings_realm_entity_ComorbilitiesEntityRealmProxyInterface;

import org.jetbrains.annotations.Nullable;

/**
 * Realm entity representing comorbidities.
 *
 * <p>Fields: {@code name}, {@code date_of_diagnosis}.</p>
 */
public class ComorbilitiesEntity extends RealmObject
        implements elravo_care_features_settings_realm_entity_ComorbilitiesEntityRealmProxyInterface {
    @Nullable
    private String name;

    @Nullable
    private String date_of_diagnosis;

    /**
     * For an object created with new, the proxy check is false and nothing else runs, so both
     * fields start out null until the setters are called.
     */
    public ComorbilitiesEntity() {
        // Managed proxies need their Realm context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Nullable
    public final String getName() {
        return this.realmGet$name();
    }

    public final void setName(@Nullable String name) {
        this.realmSet$name(name);
    }

    @Nullable
    public final String getDate_of_diagnosis() {
        return this.realmGet$date_of_diagnosis();
    }

    public final void setDate_of_diagnosis(@Nullable String date_of_diagnosis) {
        this.realmSet$date_of_diagnosis(date_of_diagnosis);
    }

    @Override
    public String realmGet$date_of_diagnosis() {
        return date_of_diagnosis;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$date_of_diagnosis(String date_of_diagnosis) {
        this.date_of_diagnosis = date_of_diagnosis;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
