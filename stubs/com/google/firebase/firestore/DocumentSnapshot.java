// Stands in for Cloud Firestore's document snapshot (com.google.firebase:firebase-firestore), not rebuilt here.
package com.google.firebase.firestore;

import com.google.gson.JsonObject;

public class DocumentSnapshot {

    private final JsonObject data;

    DocumentSnapshot(JsonObject data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getString(String key) {
        return data == null || !data.has(key) ? null : data.get(key).getAsString();
    }
}
