// Stand-in for Firebase Auth's FederatedAuthProvider. Not the real library.
package com.google.firebase.auth;

public abstract class FederatedAuthProvider {
}
