// Stand-in for com.google.firebase.database.Query (firebase-database): a view of one location of
// the stand-in's local database, optionally ordered by a child and starting at a value, with
// value listeners.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseDatabase db;
    final List<String> path;
    private final List<String> orderBy;
    private final boolean hasStart;
    private final Object start;

    Query(FirebaseDatabase db, List<String> path, List<String> orderBy, boolean hasStart, Object start) {
        this.db = db;
        this.path = path;
        this.orderBy = orderBy;
        this.hasStart = hasStart;
        this.start = start;
    }

    public Query orderByChild(String path) {
        return new Query(db, this.path, FirebaseDatabase.parsePath(path), hasStart, start);
    }

    public Query startAt(double value) {
        if (orderBy == null) throw new IllegalArgumentException("startAt needs an orderBy first");
        return new Query(db, path, orderBy, true, value);
    }

    /** Called now with the current data and again after every change of it, on the main thread. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.listen(this, listener, true);
        return listener;
    }

    /** Called once, on the main thread, with the current data. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        db.listen(this, listener, false);
    }

    /** Stops calling listener with the changes of this location. */
    public void removeEventListener(ValueEventListener listener) {
        db.unlisten(this, listener);
    }

    /** What this query shows of node: the children in query order, from the start value on. */
    Object view(Object node) {
        if (orderBy == null || !(node instanceof Map)) return node;
        List<Map.Entry<String, Object>> children = new ArrayList<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            @SuppressWarnings("unchecked")
            Map.Entry<String, Object> child = (Map.Entry<String, Object>) e;
            if (!hasStart || compare(FirebaseDatabase.get(child.getValue(), orderBy), start) >= 0) {
                children.add(child);
            }
        }
        Collections.sort(children, (a, b) -> {
            int c = compare(FirebaseDatabase.get(a.getValue(), orderBy), FirebaseDatabase.get(b.getValue(), orderBy));
            return c != 0 ? c : FirebaseDatabase.KEY_ORDER.compare(a.getKey(), b.getKey());
        });
        if (children.isEmpty()) return null;
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children) out.put(child.getKey(), child.getValue());
        return out;
    }

    /** Firebase value order: null, false, true, numbers, strings, then objects. */
    private static int compare(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return (Boolean) v ? 2 : 1;
        if (v instanceof Number) return 3;
        if (v instanceof String) return 4;
        return 5;
    }
}
