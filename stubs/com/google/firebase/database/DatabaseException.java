// Stand-in for com.google.firebase.database.DatabaseException (firebase-database): thrown for
// invalid paths, keys and values, and for values that cannot be converted on read.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    DatabaseException(String message) {
        super(message);
    }

    DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
