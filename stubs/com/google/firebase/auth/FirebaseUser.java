// Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth): a user of the stand-in's
// phone sign-in, kept in memory for the process (one per phone number).
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String phoneNumber;
    private String displayName;
    private Uri photoUrl;

    FirebaseUser(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public synchronized String getDisplayName() {
        return displayName;
    }

    public synchronized Uri getPhotoUrl() {
        return photoUrl;
    }

    public synchronized Task<Void> updateProfile(UserProfileChangeRequest request) {
        if (request.hasDisplayName) displayName = request.displayName;
        if (request.hasPhotoUri) photoUrl = request.photoUri;
        return Tasks.forResult(null);
    }
}
