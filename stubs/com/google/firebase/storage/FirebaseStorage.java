// Stand-in for com.google.firebase.storage.FirebaseStorage (firebase-storage). Instead of a Cloud
// Storage bucket, objects are files under the app's files dir, in "firebase-storage/<path>".
package com.google.firebase.storage;

import android.content.Context;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    final Context context;
    final File root;

    private FirebaseStorage(Context context) {
        this.context = context;
        this.root = new File(context.getFilesDir(), "firebase-storage");
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) instance = new FirebaseStorage(application());
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    /** The running Application, found as Firebase finds it without being handed a Context. */
    private static Context application() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) return (Context) app;
        } catch (ReflectiveOperationException ignored) {
        }
        throw new IllegalStateException("FirebaseStorage needs a running Application");
    }
}
