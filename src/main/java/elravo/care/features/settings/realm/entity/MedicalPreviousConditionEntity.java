/*
 * Realm-persisted record of a past condition with three nullable strings: name, diagnosis date and
 * end date. Both dates are kept as raw text; they are not parsed and not checked against each
 * other. Accessors go through realmGet$/realmSet$ so a managed object's generated proxy can serve
 * them from the database, while an unmanaged one uses the fields directly.
 */
package elravo.care.features.settings.realm.entity;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.elravo_care_features_settings_realm_entity_MedicalPreviousConditionEntityRealmProxyInterface;

import org.jetbrains.annotations.Nullable;

/**
 * Realm entity for previous medical conditions.
 *
 * <p>Fields: {@code name}, {@code date_of_diagnosis}, {@code end_date}.</p>
 */
public class MedicalPreviousConditionEntity extends RealmObject
        implements elravo_care_features_settings_realm_entity_MedicalPreviousConditionEntityRealmProxyInterface {
    @Nullable
    private String date_of_diagnosis;

    @Nullable
    private String end_date;

    @Nullable
    private String name;

    /**
     * Only a Realm-created proxy instance gets its object context injected. A plain new instance
     * leaves all three fields null until the setters run.
     */
    public MedicalPreviousConditionEntity() {
        // Managed proxies need their Realm context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Nullable
    public final String getDate_of_diagnosis() {
        return this.realmGet$date_of_diagnosis();
    }

    public final void setDate_of_diagnosis(@Nullable String date_of_diagnosis) {
        this.realmSet$date_of_diagnosis(date_of_diagnosis);
    }

    @Nullable
    public final String getEnd_date() {
        return this.realmGet$end_date();
    }

    /**
     * Passing null clears the end date. No format is enforced, so every writer and reader must
     * agree on the string layout.
     */
    public final void setEnd_date(@Nullable String end_date) {
        this.realmSet$end_date(end_date);
    }

    @Nullable
    public final String getName() {
        return this.realmGet$name();
    }

    public final void setName(@Nullable String name) {
        this.realmSet$name(name);
    }

    @Override
    public String realmGet$date_of_diagnosis() {
        return date_of_diagnosis;
    }

    @Override
    public String realmGet$end_date() {
        return end_date;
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
    public void realmSet$end_date(String end_date) {
        this.end_date = end_date;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
