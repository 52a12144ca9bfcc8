// Stand-in for com.google.firebase.auth.UserProfileChangeRequest (firebase-auth): the profile
// fields to change in FirebaseUser.updateProfile; fields not set are left as they are.
package com.google.firebase.auth;

import android.net.Uri;

/**
 * This stub gives the request no public getters, unlike the SDK class, which has getDisplayName
 * and getPhotoUri.
 */
public class UserProfileChangeRequest {
    final boolean hasDisplayName;
    final String displayName;
    final boolean hasPhotoUri;
    final Uri photoUri;

    private UserProfileChangeRequest(Builder b) {
        hasDisplayName = b.hasDisplayName;
        displayName = b.displayName;
        hasPhotoUri = b.hasPhotoUri;
        photoUri = b.photoUri;
    }

    public static class Builder {
        private boolean hasDisplayName;
        private String displayName;
        private boolean hasPhotoUri;
        private Uri photoUri;

        public Builder() {
        }

        public Builder setDisplayName(String displayName) {
            this.hasDisplayName = true;
            this.displayName = displayName;
            return this;
        }

        public Builder setPhotoUri(Uri photoUri) {
            this.hasPhotoUri = true;
            this.photoUri = photoUri;
            return this;
        }

        public UserProfileChangeRequest build() {
            return new UserProfileChangeRequest(this);
        }
    }
}
