// Stands in for Cloud Firestore's document reference (com.google.firebase:firebase-firestore), not rebuilt here:
// get() reads the file named by system property "firestore.documents" (default stubs/firestore.json) anew each time.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Paths;

public class DocumentReference {

    private final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    public Task<DocumentSnapshot> get() {
        try {
            String file = System.getProperty("firestore.documents", "stubs/firestore.json");
            JsonObject documents = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), "UTF-8")).getAsJsonObject();
            return Tasks.forResult(new DocumentSnapshot(documents.getAsJsonObject(path)));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
