// Stand-in for com.google.firebase.auth.PhoneAuthOptions (firebase-auth): what
// PhoneAuthProvider.verifyPhoneNumber is asked to do.
package com.google.firebase.auth;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

public class PhoneAuthOptions {
    final String phoneNumber;
    final Activity activity;
    final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;

    private PhoneAuthOptions(Builder b) {
        phoneNumber = b.phoneNumber;
        activity = b.activity;
        callbacks = b.callbacks;
    }

    public static Builder newBuilder(FirebaseAuth auth) {
        return new Builder(auth);
    }

    public static class Builder {
        private final FirebaseAuth auth;
        private String phoneNumber;
        private Long timeoutSeconds;
        private Activity activity;
        private PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;

        private Builder(FirebaseAuth auth) {
            this.auth = auth;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        /**
         * This stub only range-checks the timeout in build and does not keep it in the options,
         * unlike the SDK, which waits up to that long for SMS auto-retrieval.
         */
        public Builder setTimeout(Long timeout, TimeUnit unit) {
            this.timeoutSeconds = unit.toSeconds(timeout);
            return this;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setCallbacks(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public PhoneAuthOptions build() {
            if (auth == null) throw new NullPointerException("You must specify a FirebaseAuth instance.");
            if (callbacks == null) throw new NullPointerException("You must specify callbacks on your PhoneAuthOptions.");
            if (phoneNumber == null || phoneNumber.isEmpty()) {
                throw new IllegalArgumentException("You must specify a phone number.");
            }
            if (timeoutSeconds == null || timeoutSeconds < 0 || timeoutSeconds > 120) {
                throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
            }
            return new PhoneAuthOptions(this);
        }
    }
}
