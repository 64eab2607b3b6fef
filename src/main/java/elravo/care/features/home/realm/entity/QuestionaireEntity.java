/*
 * Realm-stored record with an integer primary key, a title and a type. The public getters and
 * setters go through the realmGet$/realmSet$ accessors. A Realm-managed proxy subclass overrides
 * those accessors to read and write the database, while an unmanaged instance just uses its own
 * fields.
 */
package elravo.care.features.home.realm.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.elravo_care_features_home_realm_entity_QuestionaireEntityRealmProxyInterface;

import org.jetbrains.annotations.Nullable;

@RealmClass
public class QuestionaireEntity extends RealmObject
        implements elravo_care_features_home_realm_entity_QuestionaireEntityRealmProxyInterface {
    /**
     * Defaults to 0, so new instances share one key until setId gives each a distinct value; two
     * left at 0 collide as primary keys.
     */
    @PrimaryKey
    @Nullable
    private Integer id;
    @Nullable
    private String title;
    @Nullable
    private String type;

    /**
     * Injects the Realm context first when this is a proxy, so the default writes below go through
     * ready accessors; defaults are id 0 and empty title and type.
     */
    public QuestionaireEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(0);
        realmSet$title("");
        realmSet$type("");
    }

    @Nullable
    public final Integer getId() {
        return realmGet$id();
    }

    @Nullable
    public final String getTitle() {
        return realmGet$title();
    }

    @Nullable
    public final String getType() {
        return realmGet$type();
    }

    /**
     * A plain field read used only by unmanaged objects; a managed proxy overrides it, which is
     * why the public getters call it instead of reading the field.
     */
    @Override
    public Integer realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public String realmGet$type() {
        return this.type;
    }

    @Override
    public void realmSet$id(Integer id) {
        this.id = id;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    public final void setId(@Nullable Integer id) {
        realmSet$id(id);
    }

    public final void setTitle(@Nullable String title) {
        realmSet$title(title);
    }

    public final void setType(@Nullable String type) {
        realmSet$type(type);
    }
}
