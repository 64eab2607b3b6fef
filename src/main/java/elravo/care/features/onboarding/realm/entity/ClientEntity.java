/*
 * Realm-persisted client settings: title, support contacts, detailed text, privacy policy URL, a
 * time-format flag and eight MediaEntity links for logos and banners in light and dark variants.
 * The public getters and setters never touch fields directly. They delegate to the
 * realmGet$/realmSet$ accessors of the generated proxy interface, which a managed Realm proxy
 * subclass overrides to read and write the database; an unmanaged instance uses the plain fields.
 * The constructor fills in defaults through the same setters.
 */
package elravo.care.features.onboarding.realm.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface;

import org.jetbrains.annotations.Nullable;

import elravo.care.features.home.realm.entity.MediaEntity;

@RealmClass
public class ClientEntity extends RealmObject
        implements elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface {

    /**
     * Primary key. The constructor sets it to 0, so every instance whose id is not changed carries
     * the same key value 0.
     */
    @Nullable
    @PrimaryKey
    private Integer id;
    @Nullable
    private String title;
    @Nullable
    private String support_phone_number;
    @Nullable
    private String support_email_id;
    /**
     * Each MediaEntity field is a Realm link to a separate media object, not an embedded copy of
     * its values.
     */
    @Nullable
    private MediaEntity logo_media;
    @Nullable
    private MediaEntity banner_media;
    @Nullable
    private String detailed_text;
    @Nullable
    private MediaEntity colored_logo_media;
    @Nullable
    private MediaEntity dark_colored_logo_media;
    @Nullable
    private MediaEntity dark_logo_media;
    @Nullable
    private MediaEntity dark_banner_media;
    @Nullable
    private String privacy_policy_url;
    @Nullable
    private MediaEntity banner_media_logging_light;
    @Nullable
    private MediaEntity banner_media_logging_dark;
    /**
     * A boxed Boolean, so it can be true, false or null. The constructor sets true, and only a
     * setter call with null can clear it.
     */
    @Nullable
    private Boolean ampm_format;

    public ClientEntity() {
        // For a proxy instance, the object context is injected before any setter runs. The setters
        // below go through realmSet$, which a proxy implements against that context.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setId(0);
        // Each media slot gets its own new MediaEntity, eight in all, so these getters return
        // non-null objects on a fresh instance. Title, support contacts, detailed text and privacy
        // URL are not set and stay null.
        setLogo_media(new MediaEntity());
        setBanner_media(new MediaEntity());
        setColored_logo_media(new MediaEntity());
        setDark_logo_media(new MediaEntity());
        setDark_banner_media(new MediaEntity());
        setDark_colored_logo_media(new MediaEntity());
        setBanner_media_logging_light(new MediaEntity());
        setBanner_media_logging_dark(new MediaEntity());
        setAmpm_format(true);
    }

    /**
     * Going through realmGet$ instead of the field means that on a managed proxy the value comes
     * from the stored object; reading the field would skip the proxy.
     */
    @Nullable
    public final String getTitle() { return realmGet$title(); }

    public final void setTitle(@Nullable String title) { realmSet$title(title); }

    @Nullable
    public final String getSupport_phone_number() { return realmGet$support_phone_number(); }

    public final void setSupport_phone_number(@Nullable String support_phone_number) { realmSet$support_phone_number(support_phone_number); }

    @Nullable
    public final String getSupport_email_id() { return realmGet$support_email_id(); }

    public final void setSupport_email_id(@Nullable String support_email_id) { realmSet$support_email_id(support_email_id); }

    @Nullable
    public final MediaEntity getLogo_media() { return realmGet$logo_media(); }

    /**
     * The parameter is named media_entity on every media setter. Passing null removes the link
     * rather than clearing the linked object.
     */
    public final void setLogo_media(@Nullable MediaEntity media_entity) { realmSet$logo_media(media_entity); }

    @Nullable
    public final MediaEntity getBanner_media() { return realmGet$banner_media(); }

    public final void setBanner_media(@Nullable MediaEntity media_entity) { realmSet$banner_media(media_entity); }

    @Nullable
    public final String getDetailed_text() { return realmGet$detailed_text(); }

    public final void setDetailed_text(@Nullable String detailed_text) { realmSet$detailed_text(detailed_text); }

    @Nullable
    public final MediaEntity getColored_logo_media() { return realmGet$colored_logo_media(); }

    public final void setColored_logo_media(@Nullable MediaEntity media_entity) { realmSet$colored_logo_media(media_entity); }

    @Nullable
    public final MediaEntity getDark_logo_media() { return realmGet$dark_logo_media(); }

    public final void setDark_logo_media(@Nullable MediaEntity media_entity) { realmSet$dark_logo_media(media_entity); }

    @Nullable
    public final MediaEntity getDark_colored_logo_media() { return realmGet$dark_colored_logo_media(); }

    public final void setDark_colored_logo_media(@Nullable MediaEntity media_entity) { realmSet$dark_colored_logo_media(media_entity); }

    @Nullable
    public final MediaEntity getDark_banner_media() { return realmGet$dark_banner_media(); }

    public final void setDark_banner_media(@Nullable MediaEntity media_entity) { realmSet$dark_banner_media(media_entity); }

    @Nullable
    public final String getPrivacy_policy_url() { return realmGet$privacy_policy_url(); }

    public final void setPrivacy_policy_url(@Nullable String privacy_policy_url) { realmSet$privacy_policy_url(privacy_policy_url); }

    @Nullable
    public final MediaEntity getBanner_media_logging_light() { return realmGet$banner_media_logging_light(); }

    public final void setBanner_media_logging_light(@Nullable MediaEntity media_entity) { realmSet$banner_media_logging_light(media_entity); }

    @Nullable
    public final MediaEntity getBanner_media_logging_dark() { return realmGet$banner_media_logging_dark(); }

    public final void setBanner_media_logging_dark(@Nullable MediaEntity media_entity) { realmSet$banner_media_logging_dark(media_entity); }

    /**
     * Returns 0 for a new instance unless setId has replaced it.
     */
    @Nullable
    public final Integer getId() { return realmGet$id(); }

    public final void setId(@Nullable Integer id) { realmSet$id(id); }

    @Nullable
    public final Boolean getAmpm_format() {
        return realmGet$ampm_format();
    }

    public final void setAmpm_format(@Nullable Boolean ampm_format) {
        realmSet$ampm_format(ampm_format);
    }

    /**
     * Plain-field implementations of the proxy interface, used as they stand by an unmanaged
     * instance; a managed proxy subclass overrides them.
     */
    @Override
    public Boolean realmGet$ampm_format() { return ampm_format; }

    @Override
    public MediaEntity realmGet$banner_media() { return banner_media; }

    @Override
    public MediaEntity realmGet$banner_media_logging_dark() { return banner_media_logging_dark; }

    @Override
    public MediaEntity realmGet$banner_media_logging_light() { return banner_media_logging_light; }

    @Override
    public MediaEntity realmGet$colored_logo_media() { return colored_logo_media; }

    @Override
    public MediaEntity realmGet$dark_banner_media() { return dark_banner_media; }

    @Override
    public MediaEntity realmGet$dark_colored_logo_media() { return dark_colored_logo_media; }

    @Override
    public MediaEntity realmGet$dark_logo_media() { return dark_logo_media; }

    @Override
    public String realmGet$detailed_text() { return detailed_text; }

    @Override
    public Integer realmGet$id() { return id; }

    @Override
    public MediaEntity realmGet$logo_media() { return logo_media; }

    @Override
    public String realmGet$privacy_policy_url() { return privacy_policy_url; }

    @Override
    public String realmGet$support_email_id() { return support_email_id; }

    @Override
    public String realmGet$support_phone_number() { return support_phone_number; }

    @Override
    public String realmGet$title() { return title; }

    /**
     * Plain assignment with no validation, so any value, including null, is stored as given.
     */
    @Override
    public void realmSet$ampm_format(Boolean ampm_format) { this.ampm_format = ampm_format; }

    @Override
    public void realmSet$banner_media(MediaEntity banner_media) { this.banner_media = banner_media; }

    @Override
    public void realmSet$banner_media_logging_dark(MediaEntity banner_media_logging_dark) { this.banner_media_logging_dark = banner_media_logging_dark; }

    @Override
    public void realmSet$banner_media_logging_light(MediaEntity banner_media_logging_light) { this.banner_media_logging_light = banner_media_logging_light; }

    @Override
    public void realmSet$colored_logo_media(MediaEntity colored_logo_media) { this.colored_logo_media = colored_logo_media; }

    @Override
    public void realmSet$dark_banner_media(MediaEntity dark_banner_media) { this.dark_banner_media = dark_banner_media; }

    @Override
    public void realmSet$dark_colored_logo_media(MediaEntity dark_colored_logo_media) { this.dark_colored_logo_media = dark_colored_logo_media; }

    @Override
    public void realmSet$dark_logo_media(MediaEntity dark_logo_media) { this.dark_logo_media = dark_logo_media; }

    @Override
    public void realmSet$detailed_text(String detailed_text) { this.detailed_text = detailed_text; }

    @Override
    public void realmSet$id(Integer id) { this.id = id; }

    @Override
    public void realmSet$logo_media(MediaEntity logo_media) { this.logo_media = logo_media; }

    @Override
    public void realmSet$privacy_policy_url(String privacy_policy_url) { this.privacy_policy_url = privacy_policy_url; }

    @Override
    public void realmSet$support_email_id(String support_email_id) { this.support_email_id = support_email_id; }

    @Override
    public void realmSet$support_phone_number(String support_phone_number) { this.support_phone_number = support_phone_number; }

    @Override
    public void realmSet$title(String title) { this.title = title; }
}
