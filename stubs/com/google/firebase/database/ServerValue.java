// Stand-in for com.google.firebase.database.ServerValue (firebase-database). As in Firebase, the
// placeholder is a map {".sv": {"increment": delta}}; the stand-in's database resolves it
// atomically when the write is applied (old number + delta, or delta where no number was).
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {
    public static final Map<String, Object> increment(long delta) {
        return Collections.singletonMap(".sv", (Object) Collections.singletonMap("increment", delta));
    }
}
