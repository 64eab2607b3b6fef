/*
 * Declares getter and setter pairs for a client record's stored fields. These cover its id,
 * privacy policy link, title, detail text, support phone and email, several linked MediaEntity
 * banners and logos, and a time-format flag.
 */
package io.realm;

import elravo.care.features.home.realm.entity.MediaEntity;

public interface elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface {
    /**
     * The id is a boxed Integer, unlike the int ids of the trending types, so it may be null and
     * callers must check before unboxing.
     */
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$privacy_policy_url();
    public void realmSet$privacy_policy_url(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$detailed_text();
    public void realmSet$detailed_text(String value);
    public String realmGet$support_phone_number();
    public void realmSet$support_phone_number(String value);
    public String realmGet$support_email_id();
    public void realmSet$support_email_id(String value);
    /**
     * Banner and logo getters return linked MediaEntity objects. Each light, dark, logging and
     * colored variant is its own field with its own getter and setter pair.
     */
    public MediaEntity realmGet$banner_media();
    public void realmSet$banner_media(MediaEntity value);
    public MediaEntity realmGet$dark_banner_media();
    public void realmSet$dark_banner_media(MediaEntity value);
    public MediaEntity realmGet$banner_media_logging_light();
    public void realmSet$banner_media_logging_light(MediaEntity value);
    public MediaEntity realmGet$banner_media_logging_dark();
    public void realmSet$banner_media_logging_dark(MediaEntity value);
    public MediaEntity realmGet$logo_media();
    public void realmSet$logo_media(MediaEntity value);
    public MediaEntity realmGet$colored_logo_media();
    public void realmSet$colored_logo_media(MediaEntity value);
    public MediaEntity realmGet$dark_logo_media();
    public void realmSet$dark_logo_media(MediaEntity value);
    public MediaEntity realmGet$dark_colored_logo_media();
    public void realmSet$dark_colored_logo_media(MediaEntity value);
    /**
     * The flag is a boxed Boolean, so it can be null as well as true or false, and callers must
     * handle null before unboxing.
     */
    public Boolean realmGet$ampm_format();
    public void realmSet$ampm_format(Boolean value);
}
