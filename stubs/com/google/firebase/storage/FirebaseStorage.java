// Stand-in for Firebase Storage (com.google.firebase.storage, served by no registry here): a file store on this
// machine. Objects uploaded under a path are kept as files in a folder under java.io.tmpdir (the app's cache
// folder on a device); an object's download URL is its file's URI. Storage's server is a host: nothing leaves the
// machine.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {

    private static FirebaseStorage instance;

    final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage(new File(System.getProperty("java.io.tmpdir"), "firebase-storage"));
        }
        return instance;
    }

    /** The root of the store; child(path) names an object under it. */
    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
