// Stand-in for the realtime database client's reference: addresses one node of the in-process
// tree of FirebaseDatabase by its slash-separated path.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path + "/" + name);
    }

    /** Stores the object's fields as the subtree at this path, replacing it; null removes it. */
    public void setValue(Object value) {
        JsonElement tree = new Gson().toJsonTree(value);
        List<String> keys = keys();
        synchronized (database) {
            JsonObject parent = database.holder;
            for (String key : keys.subList(0, keys.size() - 1)) {
                if (!(parent.get(key) instanceof JsonObject)) {
                    parent.add(key, new JsonObject());
                }
                parent = parent.getAsJsonObject(key);
            }
            String last = keys.get(keys.size() - 1);
            if (tree.isJsonNull()) {
                parent.remove(last);
            } else {
                parent.add(last, tree);
            }
        }
    }

    /** Delivers once, on the main looper, the node as it is when the delivery runs. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(node()));
            }
        });
    }

    private JsonElement node() {
        synchronized (database) {
            JsonElement node = database.holder;
            for (String key : keys()) {
                if (!(node instanceof JsonObject)) {
                    return null;
                }
                node = ((JsonObject) node).get(key);
            }
            return node == null ? null : node.deepCopy();
        }
    }

    private List<String> keys() {
        List<String> keys = new ArrayList<String>();
        keys.add("root");
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys;
    }
}
