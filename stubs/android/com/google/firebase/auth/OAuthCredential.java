// Stand-in for Firebase Auth's OAuthCredential: the provider's ID token of a sign-in. Not the real
// library.
package com.google.firebase.auth;

public class OAuthCredential extends AuthCredential {
    private final String idToken;

    OAuthCredential(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() { return idToken; }
}
