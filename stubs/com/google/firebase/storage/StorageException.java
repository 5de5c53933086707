// Stand-in for Firebase Storage's StorageException (com.google.firebase.storage): a failed upload or lookup.
package com.google.firebase.storage;

import com.google.firebase.FirebaseException;

public class StorageException extends FirebaseException {
    StorageException(String message, Throwable cause) {
        super(message, cause);
    }
}
