// Stand-in for Firebase Auth's AuthResult. Not the real library.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();

    AuthCredential getCredential();
}
