// Stand-in for com.google.firebase.auth.AuthResult (firebase-auth): the result type of a
// sign-in Task. The app reads nothing from it; the signed-in user is FirebaseAuth.getCurrentUser().
package com.google.firebase.auth;

public interface AuthResult {
}
