// Stand-in for Firebase Storage: the bucket is the local folder named by the system property storage.dir.
package com.google.firebase.storage;

import android.net.Uri;

public final class FirebaseStorage {
    private static final FirebaseStorage instance = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return instance;
    }

    /** url: gs://bucket/path; the reference names path inside the bucket folder. */
    public final StorageReference getReferenceFromUrl(String url) {
        String path = Uri.parse(url).getPath();
        return new StorageReference(path == null ? "" : path.replaceFirst("^/+", ""));
    }
}
