// Stands in for Cloud Firestore's collection reference (com.google.firebase:firebase-firestore), not rebuilt here.
package com.google.firebase.firestore;

public class CollectionReference {

    private final String path;

    CollectionReference(String path) {
        this.path = path;
    }

    public DocumentReference document(String id) {
        return new DocumentReference(path + "/" + id);
    }
}
