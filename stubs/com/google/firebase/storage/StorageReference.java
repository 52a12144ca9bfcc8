// Stand-in for com.google.firebase.storage.StorageReference (firebase-storage): a path in the
// stand-in's local storage (see FirebaseStorage). putFile copies the content of the Uri (file: or
// content:) into the local file for this path; downloadUrl is the file: Uri of that copy.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder p = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (segment.isEmpty()) continue;
            if (segment.equals(".") || segment.equals("..")) {
                throw new IllegalArgumentException("Invalid storage path: " + pathString);
            }
            if (p.length() > 0) p.append('/');
            p.append(segment);
        }
        return new StorageReference(storage, p.toString());
    }

    /** Copies the content at uri to this path. The copy is made now; listeners run on the main thread. */
    public UploadTask putFile(Uri uri) {
        // The copy runs on the calling thread before the task is returned, so the task is already
        // finished, unlike Firebase, which uploads in the background and can pause or cancel.
        TaskCompletionSource<UploadTask.TaskSnapshot> source = new TaskCompletionSource<>();
        try {
            if (path.isEmpty()) throw new IllegalArgumentException("Cannot upload to the root reference");
            File target = file();
            File dir = target.getParentFile();
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
            File part = File.createTempFile(".upload", null, dir);
            try (InputStream in = storage.context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(part)) {
                if (in == null) throw new FileNotFoundException("No content at " + uri);
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            } catch (IOException | RuntimeException e) {
                part.delete();
                throw e;
            }
            if (!part.renameTo(target)) {
                part.delete();
                throw new IOException("Cannot store " + target);
            }
            source.setResult(new UploadTask.TaskSnapshot());
        } catch (IOException | RuntimeException e) {
            source.setException(e);
        }
        return new UploadTask(source.getTask());
    }

    public Task<Uri> getDownloadUrl() {
        File file = file();
        if (path.isEmpty() || !file.isFile()) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
        }
        // A file: Uri of the local copy, unlike Firebase's https download URL.
        return Tasks.forResult(Uri.fromFile(file));
    }

    private File file() {
        return new File(storage.root, path);
    }

    @Override
    public String toString() {
        // The bucket part here is the app's package name, not the project's storage bucket.
        return "gs://" + storage.context.getPackageName() + "/" + path;
    }
}
