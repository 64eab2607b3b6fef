// Stand-in for Firebase Auth's AuthCredential. Not the real library.
package com.google.firebase.auth;

public abstract class AuthCredential {
}
