// Stand-in for com.google.firebase.database.FirebaseDatabase (firebase-database). Instead of the
// hosted Realtime Database, it keeps one JSON-like tree in memory for the whole process; every
// reference reads and writes that tree, and value listeners are told of each change on the main
// thread. Nodes are TreeMaps in Firebase key order and leaves are String, Boolean, Long or Double;
// a node is never changed once in the tree (writes copy the path they change), so snapshots can
// share it.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Array;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.regex.Pattern;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    static final Gson GSON = new Gson();

    /** Firebase key order: keys that are 32-bit integers first, numerically; then the rest as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asIndex(a);
        Integer ib = asIndex(b);
        if (ia != null && ib != null) return Integer.compare(ia, ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    private static final Pattern INT_KEY = Pattern.compile("-?(0|[1-9][0-9]{0,9})");
    private static final String PUSH_CHARS =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    private final Object lock = new Object();
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    private final SecureRandom random = new SecureRandom();
    private long lastPushTime;
    private final int[] lastPushRandom = new int[12];

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        Object last;

        Registration(Query query, ValueEventListener listener, Object last) {
            this.query = query;
            this.listener = listener;
            this.last = last;
        }
    }

    private FirebaseDatabase() {
    }

    /**
     * This stub needs no FirebaseApp, unlike the SDK's getInstance, which uses the default
     * FirebaseApp and throws when none has been initialized.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, parsePath(path));
    }

    // ---- used by the references ----

    static List<String> parsePath(String path) {
        List<String> out = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) continue;
            checkKey(segment, path);
            out.add(segment);
        }
        return Collections.unmodifiableList(out);
    }

    private static void checkKey(String key, String where) {
        for (int i = 0; i < key.length(); i++) {
            char c = key.charAt(i);
            if (c == '.' || c == '#' || c == '$' || c == '[' || c == ']' || c < 0x20 || c == 0x7f) {
                throw new DatabaseException("Invalid key or path: '" + where
                        + "'. Keys must not contain '/', '.', '#', '$', '[', ']' or control characters");
            }
        }
    }

    /** A unique key ordered by creation time, in Firebase's push-id form (20 characters). */
    String pushKey() {
        synchronized (lock) {
            long now = System.currentTimeMillis();
            boolean sameTime = now == lastPushTime;
            lastPushTime = now;
            char[] id = new char[20];
            for (int i = 7; i >= 0; i--) {
                id[i] = PUSH_CHARS.charAt((int) (now % 64));
                now /= 64;
            }
            if (!sameTime) {
                for (int i = 0; i < 12; i++) lastPushRandom[i] = random.nextInt(64);
            } else {
                int i = 11;
                while (i >= 0 && lastPushRandom[i] == 63) {
                    lastPushRandom[i] = 0;
                    i--;
                }
                if (i >= 0) lastPushRandom[i]++;
            }
            for (int i = 0; i < 12; i++) id[8 + i] = PUSH_CHARS.charAt(lastPushRandom[i]);
            return new String(id);
        }
    }

    /** Applies all writes (absolute path -> raw value, null deletes) as one atomic change. */
    void write(Map<List<String>, Object> writes) {
        synchronized (lock) {
            Object newRoot = root;
            for (Map.Entry<List<String>, Object> w : writes.entrySet()) {
                Object node = toNode(w.getValue(), get(newRoot, w.getKey()), true);
                newRoot = set(newRoot, w.getKey(), 0, node);
            }
            if (newRoot == root) return;
            root = newRoot;
            for (Registration r : registrations) {
                if (!touches(r.query.path, writes.keySet())) continue;
                Object view = r.query.view(get(root, r.query.path));
                if (Objects.equals(view, r.last)) continue;
                r.last = view;
                deliver(r.listener, r.query, view);
            }
        }
    }

    void listen(Query query, ValueEventListener listener, boolean keep) {
        synchronized (lock) {
            Object view = query.view(get(root, query.path));
            if (keep) registrations.add(new Registration(query, listener, view));
            deliver(listener, query, view);
        }
    }

    void unlisten(Query query, ValueEventListener listener) {
        synchronized (lock) {
            // This stub matches on path alone, so removing a listener from one query also drops it
            // from any other ordered or limited query at that path; the SDK removes it only from
            // the query it was called on.
            registrations.removeIf(r -> r.listener == listener && r.query.path.equals(query.path));
        }
    }

    private static void deliver(ValueEventListener listener, Query query, Object view) {
        String key = query.path.isEmpty() ? null : query.path.get(query.path.size() - 1);
        DataSnapshot snapshot = new DataSnapshot(key, view);
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    private static boolean touches(List<String> listened, Collection<List<String>> written) {
        for (List<String> w : written) {
            int n = Math.min(listened.size(), w.size());
            if (listened.subList(0, n).equals(w.subList(0, n))) return true;
        }
        return false;
    }

    static Object get(Object node, List<String> path) {
        for (String segment : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(segment);
        }
        return node;
    }

    /** Returns node with value placed at path[i..]; returns node itself when nothing changes. */
    @SuppressWarnings("unchecked")
    private static Object set(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return Objects.equals(node, value) ? node : value;
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : null;
        Object oldChild = map == null ? null : map.get(path.get(i));
        Object newChild = set(oldChild, path, i + 1, value);
        if (newChild == oldChild) return node;
        TreeMap<String, Object> copy = map == null
                ? new TreeMap<>(KEY_ORDER) : new TreeMap<>((SortedMap<String, Object>) map);
        if (newChild == null) copy.remove(path.get(i));
        else copy.put(path.get(i), newChild);
        return copy.isEmpty() ? null : copy;
    }

    // ---- conversion of written values into tree nodes ----

    /**
     * Converts what the app writes (maps, lists, arrays, primitives, model objects, ServerValue
     * placeholders) into a tree node; old is the node currently at that place, for increments.
     */
    static Object toNode(Object raw, Object old, boolean allowServerValue) {
        if (raw == null) return null;
        if (raw instanceof String || raw instanceof Boolean) return raw;
        if (raw instanceof Character) return raw.toString();
        if (raw instanceof Enum) return ((Enum<?>) raw).name();
        if (raw instanceof Number) return number((Number) raw);
        if (raw instanceof JsonElement) return fromJson((JsonElement) raw);
        if (raw instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) raw;
            Object sv = map.size() == 1 ? map.get(".sv") : null;
            if (sv != null) {
                // Only increment placeholders are resolved here; ServerValue.TIMESTAMP, which the
                // SDK replaces with the server time, throws DatabaseException in this stub.
                if (!allowServerValue || !(sv instanceof Map) || !(((Map<?, ?>) sv).get("increment") instanceof Number)) {
                    throw new DatabaseException("Invalid server value: " + sv);
                }
                return increment(old, (Number) ((Map<?, ?>) sv).get("increment"));
            }
            Map<?, ?> oldMap = old instanceof Map ? (Map<?, ?>) old : null;
            TreeMap<String, Object> out = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> e : map.entrySet()) {
                String key = String.valueOf(e.getKey());
                if (key.isEmpty() || key.contains("/")) throw new DatabaseException("Invalid key: '" + key + "'");
                checkKey(key, key);
                Object child = toNode(e.getValue(), oldMap == null ? null : oldMap.get(key), allowServerValue);
                if (child != null) out.put(key, child);
            }
            return out.isEmpty() ? null : out;
        }
        if (raw instanceof Collection) return toNode(indexed(new ArrayList<>((Collection<?>) raw)), old, allowServerValue);
        // This stub stores arrays like lists and other objects by Gson field names, unlike the
        // SDK's mapper, which rejects arrays (asking for Lists) and maps objects through public
        // getters and fields with @PropertyName.
        if (raw.getClass().isArray()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < Array.getLength(raw); i++) list.add(Array.get(raw, i));
            return toNode(indexed(list), old, allowServerValue);
        }
        // A model object: its fields, as Gson names them (field name or @SerializedName).
        return fromJson(GSON.toJsonTree(raw));
    }

    private static Map<String, Object> indexed(List<?> list) {
        Map<String, Object> map = new TreeMap<>(KEY_ORDER);
        for (int i = 0; i < list.size(); i++) map.put(Integer.toString(i), list.get(i));
        return map;
    }

    private static Object fromJson(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isBoolean()) return p.getAsBoolean();
            if (p.isNumber()) return number(p.getAsNumber());
            return p.getAsString();
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : e.getAsJsonArray()) list.add(item);
            return toNode(indexed(list), null, false);
        }
        Map<String, Object> map = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
            map.put(entry.getKey(), entry.getValue());
        }
        return toNode(map, null, false);
    }

    /** Whole numbers are kept as Long, others as Double, as the database returns them. */
    private static Object number(Number n) {
        if (n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return n.longValue();
        }
        double d = n.doubleValue();
        if (Double.isNaN(d) || Double.isInfinite(d)) throw new DatabaseException("Invalid number: " + n);
        if (d == Math.rint(d) && Math.abs(d) <= 9007199254740992.0) return (long) d;
        return d;
    }

    private static Object increment(Object old, Number delta) {
        Object d = number(delta);
        if (old instanceof Long && d instanceof Long) {
            long a = (Long) old;
            long b = (Long) d;
            long sum = a + b;
            if (((a ^ sum) & (b ^ sum)) >= 0) return sum;
            return number((double) a + (double) b);
        }
        if (old instanceof Number) return number(((Number) old).doubleValue() + ((Number) d).doubleValue());
        return d;
    }

    // ---- conversion of tree nodes for reading ----

    /** A node as JSON for Gson; maps whose keys are mostly 0..n-1 read as arrays, as in Firebase. */
    static JsonElement toJson(Object node) {
        if (node == null) return com.google.gson.JsonNull.INSTANCE;
        if (node instanceof String) return new JsonPrimitive((String) node);
        if (node instanceof Boolean) return new JsonPrimitive((Boolean) node);
        if (node instanceof Number) return new JsonPrimitive((Number) node);
        Map<?, ?> map = (Map<?, ?>) node;
        int max = -1;
        boolean array = true;
        for (Object k : map.keySet()) {
            Integer index = asIndex((String) k);
            if (index == null || index < 0) {
                array = false;
                break;
            }
            max = Math.max(max, index);
        }
        if (array && max < 2 * map.size()) {
            JsonElement[] items = new JsonElement[max + 1];
            Arrays.fill(items, com.google.gson.JsonNull.INSTANCE);
            for (Map.Entry<?, ?> e : map.entrySet()) items[asIndex((String) e.getKey())] = toJson(e.getValue());
            JsonArray out = new JsonArray();
            for (JsonElement item : items) out.add(item);
            return out;
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<?, ?> e : map.entrySet()) out.add((String) e.getKey(), toJson(e.getValue()));
        return out;
    }

    private static Integer asIndex(String key) {
        if (!INT_KEY.matcher(key).matches() || key.equals("-0")) return null;
        long v = Long.parseLong(key);
        return v < Integer.MIN_VALUE || v > Integer.MAX_VALUE ? null : (int) v;
    }
}
