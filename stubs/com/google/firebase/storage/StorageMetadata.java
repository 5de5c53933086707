// Stand-in for Firebase Storage's StorageMetadata (com.google.firebase.storage): what an upload stored, and where.
package com.google.firebase.storage;

public class StorageMetadata {

    private final StorageReference reference;

    StorageMetadata(StorageReference reference) {
        this.reference = reference;
    }

    public StorageReference getReference() {
        return reference;
    }
}
