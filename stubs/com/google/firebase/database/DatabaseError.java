// Stand-in for com.google.firebase.database.DatabaseError (firebase-database). The local
// database of the stand-in has no access rules and never cancels a listener, so no instance is
// ever made; the type exists for ValueEventListener.onCancelled.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }
}
