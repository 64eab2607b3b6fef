// Stand-in for Firebase Auth's FirebaseUser: the account a provider sign-in was given. Its uid is
// stable per provider and account. Not the real library.
package com.google.firebase.auth;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseUser {
    private final String providerId;
    private final String uid;
    private final String account;
    private final boolean emailShared;

    FirebaseUser(String providerId, String account, boolean emailShared) {
        this.providerId = providerId;
        this.account = account;
        this.emailShared = emailShared;
        this.uid = UUID.nameUUIDFromBytes((providerId + ":" + account).getBytes(StandardCharsets.UTF_8)).toString();
    }

    public String getUid() { return uid; }

    /** The e-mail only when the sign-in asked for the "email" scope. */
    public String getEmail() { return emailShared ? account : null; }

    /**
     * The provider's ID token for this account: an unsigned JWT ("alg":"none") whose claims name the
     * provider (iss), the account (sub) and, when shared, its e-mail.
     */
    String idToken(String audience) {
        try {
            long now = System.currentTimeMillis() / 1000;
            JSONObject claims = new JSONObject()
                    .put("iss", "apple.com".equals(providerId) ? "https://appleid.apple.com" : "https://" + providerId)
                    .put("aud", audience)
                    .put("sub", uid)
                    .put("iat", now)
                    .put("exp", now + 3600);
            if (emailShared) claims.put("email", account);
            return b64("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + b64(claims.toString()) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(String s) {
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
