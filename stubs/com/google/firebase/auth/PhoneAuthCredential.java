// Stand-in for com.google.firebase.auth.PhoneAuthCredential (firebase-auth): a verification id
// with the SMS code the user typed, checked by FirebaseAuth.signInWithCredential.
package com.google.firebase.auth;

public class PhoneAuthCredential {
    final String verificationId;
    final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
