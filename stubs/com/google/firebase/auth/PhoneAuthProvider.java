// Stand-in for com.google.firebase.auth.PhoneAuthProvider (firebase-auth). No SMS is sent: for
// each verifyPhoneNumber the stand-in makes a random 6-digit code, keeps it, and puts it in its
// "SMS inbox", which the device side (a test) reads with lastCodeSentTo(phoneNumber). Only that
// code, with the verification id given to onCodeSent, signs in (FirebaseAuth.signInWithCredential).
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

public class PhoneAuthProvider {
    private static final Pattern E164 = Pattern.compile("\\+[1-9][0-9]{6,14}");
    private static final SecureRandom RANDOM = new SecureRandom();

    /** verification id -> {phone number, code} */
    private static final Map<String, String[]> pending = new HashMap<>();
    /** phone number -> last code sent to it */
    private static final Map<String, String> inbox = new HashMap<>();

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    /**
     * "Sends" a code to options' phone number (E.164, e.g. +886912345678) and then calls
     * onCodeSent, or onVerificationFailed for a malformed number, on the main thread.
     */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        Handler main = new Handler(Looper.getMainLooper());
        if (!E164.matcher(options.phoneNumber).matches()) {
            FirebaseException e = new FirebaseAuthInvalidCredentialsException(
                    "The format of the phone number provided is incorrect: " + options.phoneNumber);
            main.post(() -> callbacks.onVerificationFailed(e));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        synchronized (PhoneAuthProvider.class) {
            pending.put(verificationId, new String[] {options.phoneNumber, code});
            inbox.put(options.phoneNumber, code);
        }
        ForceResendingToken token = new ForceResendingToken();
        main.post(() -> {
            if (options.activity == null || !options.activity.isDestroyed()) {
                callbacks.onCodeSent(verificationId, token);
            }
        });
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** The stand-in's SMS inbox: the last code sent to phoneNumber, or null if none was. */
    public static synchronized String lastCodeSentTo(String phoneNumber) {
        return inbox.get(phoneNumber);
    }

    /** The phone number the credential proves; its verification id is used up on success. */
    static synchronized String redeem(PhoneAuthCredential credential) throws FirebaseAuthInvalidCredentialsException {
        String[] sent = pending.get(credential.verificationId);
        if (sent == null) {
            throw new FirebaseAuthInvalidCredentialsException("The verification ID used to create the phone auth credential is invalid.");
        }
        if (!sent[1].equals(credential.smsCode)) {
            throw new FirebaseAuthInvalidCredentialsException("The sms verification code used to create the phone auth credential is invalid.");
        }
        pending.remove(credential.verificationId);
        return sent[0];
    }
}
