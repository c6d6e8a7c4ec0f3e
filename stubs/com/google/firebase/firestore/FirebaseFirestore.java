// Stands in for Cloud Firestore (com.google.firebase:firebase-firestore), Google's config store, not rebuilt here:
// the documents come from the JSON file named by system property "firestore.documents" (default stubs/firestore.json).
package com.google.firebase.firestore;

public class FirebaseFirestore {

    private static final FirebaseFirestore instance = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(path);
    }
}
