// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth). Sign-in is not a service
// rebuilt here: the stand-in signs in by phone number against the codes that its own
// PhoneAuthProvider "sent" (see PhoneAuthProvider.lastCodeSentTo). Users and the signed-in user
// live in memory for the process; nobody is signed in at start.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final Map<String, FirebaseUser> usersByPhone = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Succeeds only with the code sent for the credential's verification id. */
    public synchronized Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String phoneNumber;
        try {
            phoneNumber = PhoneAuthProvider.redeem(credential);
        } catch (FirebaseAuthInvalidCredentialsException e) {
            return Tasks.forException(e);
        }
        FirebaseUser user = usersByPhone.get(phoneNumber);
        if (user == null) {
            user = new FirebaseUser(phoneNumber);
            usersByPhone.put(phoneNumber, user);
        }
        currentUser = user;
        return Tasks.forResult(new AuthResult() {
        });
    }
}
