// Stand-in for com.google.firebase.auth.FirebaseAuthInvalidCredentialsException (firebase-auth):
// reported for a malformed phone number, an unknown verification id or a wrong SMS code.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {
    FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
