// Stand-in for com.google.firebase.database.DatabaseReference (firebase-database): a location in
// the stand-in's local database (see FirebaseDatabase) that can be written. Writes are applied at
// once; the returned Task is already complete, and its listeners run on the main thread.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase db, List<String> path) {
        super(db, path, null, false, null);
    }

    /** A child with a new unique key that sorts after all keys pushed before; nothing is written. */
    public DatabaseReference push() {
        List<String> child = new ArrayList<>(path);
        child.add(db.pushKey());
        return new DatabaseReference(db, Collections.unmodifiableList(child));
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public Task<Void> setValue(Object value) {
        db.write(Collections.singletonMap(path, value));
        return Tasks.forResult(null);
    }

    /** Sets each given child (keys may be paths such as "a/b") in one atomic change. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<List<String>, Object> writes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) {
            List<String> child = new ArrayList<>(path);
            child.addAll(FirebaseDatabase.parsePath(e.getKey()));
            writes.put(Collections.unmodifiableList(child), e.getValue());
        }
        db.write(writes);
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }
}
